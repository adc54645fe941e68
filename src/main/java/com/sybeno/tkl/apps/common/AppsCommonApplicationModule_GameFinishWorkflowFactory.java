/*
 * Builds the GameFinishWorkflow from a PopupStack, a NagScreenController and a
 * GameFinishedPopupWindowFactory through AppsCommonApplicationModule.gameFinishWorkflow. The
 * constructor only stores the three providers, so building the factory creates none of the
 * dependencies. get() resolves them and passes the instances, with the module, to the static
 * helper, which forwards them and rejects a null result.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.ui.commons.popups.PopupStack;
import com.sybeno.tkl.ui.finish.GameFinishWorkflow;
import com.sybeno.tkl.ui.finish.GameFinishedPopupWindowFactory;
import com.sybeno.tkl.ui.finish.nag.NagScreenController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_GameFinishWorkflowFactory implements Factory<GameFinishWorkflow> {
  private final AppsCommonApplicationModule module;
  private final Provider<PopupStack> popupStackProvider;
  private final Provider<NagScreenController> controllerProvider;
  private final Provider<GameFinishedPopupWindowFactory> gameFinishedPopupWindowFactoryProvider;

  public AppsCommonApplicationModule_GameFinishWorkflowFactory(AppsCommonApplicationModule module,
      Provider<PopupStack> popupStackProvider,
      Provider<NagScreenController> controllerProvider,
      Provider<GameFinishedPopupWindowFactory> gameFinishedPopupWindowFactoryProvider) {
    this.module = module;
    this.popupStackProvider = popupStackProvider;
    this.controllerProvider = controllerProvider;
    this.gameFinishedPopupWindowFactoryProvider = gameFinishedPopupWindowFactoryProvider;
  }

  @Override
  public GameFinishWorkflow get() {
    // Java evaluates arguments left to right, so the providers are asked in the order popup stack,
    // controller, popup window factory. If one of them throws, the later ones are not asked and
    // the module is not called.
    return gameFinishWorkflow(module, popupStackProvider.get(), controllerProvider.get(), gameFinishedPopupWindowFactoryProvider.get());
  }

  public static AppsCommonApplicationModule_GameFinishWorkflowFactory create(
      AppsCommonApplicationModule module, Provider<PopupStack> popupStackProvider,
      Provider<NagScreenController> controllerProvider,
      Provider<GameFinishedPopupWindowFactory> gameFinishedPopupWindowFactoryProvider) {
    return new AppsCommonApplicationModule_GameFinishWorkflowFactory(module, popupStackProvider, controllerProvider, gameFinishedPopupWindowFactoryProvider);
  }

  public static GameFinishWorkflow gameFinishWorkflow(AppsCommonApplicationModule module,
      PopupStack popupStack, NagScreenController controller,
      GameFinishedPopupWindowFactory gameFinishedPopupWindowFactory) {
    // NullPointerException is thrown if the module returns null, so a GameFinishWorkflow obtained
    // here is never null.
    return Preconditions.checkNotNullFromProvides(module.gameFinishWorkflow(popupStack, controller, gameFinishedPopupWindowFactory));
  }
}
