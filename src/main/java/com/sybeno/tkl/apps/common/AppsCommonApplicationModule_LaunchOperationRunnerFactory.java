/*
 * Assembles the LaunchOperationService by passing six resolved dependencies to the module's
 * launchOperationRunner method, among them the first-screen flow, the
 * UpdatableHolder<LaunchOperation> and the deeplink and ask-for-rating runners. The constructor
 * and create only store the module and the six providers. The work happens in get(), which
 * resolves each provider and delegates to the static launchOperationRunner helper, and that helper
 * throws NullPointerException if the module returns null. No result is cached here, so each get()
 * resolves the providers again and asks the module for another service.
 */
package com.sybeno.tkl.apps.common;

import com.badlogic.gdx.Application;
import com.sybeno.tkl.standard.library.UpdatableHolder;
import com.sybeno.tkl.ui.commons.popups.PopupStack;
import com.sybeno.tkl.ui.firstscreen.ApplicationFirstScreenFlow;
import com.sybeno.tkl.ui.launch.AppDeeplinkLaunchOperationRunner;
import com.sybeno.tkl.ui.launch.AskForRatingLaunchOperationRunner;
import com.sybeno.tkl.ui.launch.LaunchOperation;
import com.sybeno.tkl.ui.launch.LaunchOperationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_LaunchOperationRunnerFactory implements Factory<LaunchOperationService> {
  private final AppsCommonApplicationModule module;

  private final Provider<ApplicationFirstScreenFlow> applicationFirstScreenFlowProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Yields the holder of the LaunchOperation; the holder itself, not its current value, is what
   * reaches the module.
   */
  private final Provider<UpdatableHolder<LaunchOperation>> launchOperationProvider;

  private final Provider<AppDeeplinkLaunchOperationRunner> appDeeplinkLaunchOperationRunnerProvider;

  private final Provider<AskForRatingLaunchOperationRunner> askForRatingLaunchOperationRunnerProvider;

  private final Provider<PopupStack> popupStackProvider;

  public AppsCommonApplicationModule_LaunchOperationRunnerFactory(
      AppsCommonApplicationModule module,
      Provider<ApplicationFirstScreenFlow> applicationFirstScreenFlowProvider,
      Provider<Application> applicationProvider,
      Provider<UpdatableHolder<LaunchOperation>> launchOperationProvider,
      Provider<AppDeeplinkLaunchOperationRunner> appDeeplinkLaunchOperationRunnerProvider,
      Provider<AskForRatingLaunchOperationRunner> askForRatingLaunchOperationRunnerProvider,
      Provider<PopupStack> popupStackProvider) {
    this.module = module;
    this.applicationFirstScreenFlowProvider = applicationFirstScreenFlowProvider;
    this.applicationProvider = applicationProvider;
    this.launchOperationProvider = launchOperationProvider;
    this.appDeeplinkLaunchOperationRunnerProvider = appDeeplinkLaunchOperationRunnerProvider;
    this.askForRatingLaunchOperationRunnerProvider = askForRatingLaunchOperationRunnerProvider;
    this.popupStackProvider = popupStackProvider;
  }

  /**
   * Arguments are evaluated left to right, so the providers are asked in parameter order, from the
   * first-screen flow to the popup stack; if one throws, later providers are not asked and the
   * module is not called.
   */
  @Override
  public LaunchOperationService get() {
    return launchOperationRunner(module, applicationFirstScreenFlowProvider.get(), applicationProvider.get(), launchOperationProvider.get(), appDeeplinkLaunchOperationRunnerProvider.get(), askForRatingLaunchOperationRunnerProvider.get(), popupStackProvider.get());
  }

  /**
   * Equivalent to the constructor; neither checks its arguments, so a null provider fails only
   * when get() dereferences it.
   */
  public static AppsCommonApplicationModule_LaunchOperationRunnerFactory create(
      AppsCommonApplicationModule module,
      Provider<ApplicationFirstScreenFlow> applicationFirstScreenFlowProvider,
      Provider<Application> applicationProvider,
      Provider<UpdatableHolder<LaunchOperation>> launchOperationProvider,
      Provider<AppDeeplinkLaunchOperationRunner> appDeeplinkLaunchOperationRunnerProvider,
      Provider<AskForRatingLaunchOperationRunner> askForRatingLaunchOperationRunnerProvider,
      Provider<PopupStack> popupStackProvider) {
    return new AppsCommonApplicationModule_LaunchOperationRunnerFactory(module, applicationFirstScreenFlowProvider, applicationProvider, launchOperationProvider, appDeeplinkLaunchOperationRunnerProvider, askForRatingLaunchOperationRunnerProvider, popupStackProvider);
  }

  /**
   * Lets callers that already hold the six instances obtain the service without providers; the
   * argument order must match the module method's, and the distinct parameter types make a swap a
   * compile error.
   */
  public static LaunchOperationService launchOperationRunner(AppsCommonApplicationModule module,
      ApplicationFirstScreenFlow applicationFirstScreenFlow, Application application,
      UpdatableHolder<LaunchOperation> launchOperation,
      AppDeeplinkLaunchOperationRunner appDeeplinkLaunchOperationRunner,
      AskForRatingLaunchOperationRunner askForRatingLaunchOperationRunner, PopupStack popupStack) {
    return Preconditions.checkNotNullFromProvides(module.launchOperationRunner(applicationFirstScreenFlow, application, launchOperation, appDeeplinkLaunchOperationRunner, askForRatingLaunchOperationRunner, popupStack));
  }
}
