/*
 * Builds an AskForRatingLaunchOperationRunner from four dependencies: a ScreenDisplay, an
 * AppStoreRateScreenFactory, a CategorySelectionUiFlow and an UpdatableHolder of Runnable. They
 * are passed in that order to the module's askForRatingLaunchOperationRunner method. The
 * constructor and create only store the module and the four providers. get resolves all four at
 * call time and hands them to the static helper, which rejects a null result. This class keeps no
 * runner, so each get call resolves every provider again and asks the module again.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.standard.library.UpdatableHolder;
import com.sybeno.tkl.ui.category.CategorySelectionUiFlow;
import com.sybeno.tkl.ui.launch.AskForRatingLaunchOperationRunner;
import com.sybeno.tkl.ui.parent.appstorerate.AppStoreRateScreenFactory;
import com.sybeno.tkl.ui.screen.ScreenDisplay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_AskForRatingLaunchOperationRunnerFactory implements Factory<AskForRatingLaunchOperationRunner> {
  private final AppsCommonApplicationModule module;

  private final Provider<ScreenDisplay> displayProvider;

  private final Provider<AppStoreRateScreenFactory> screenFactoryProvider;

  private final Provider<CategorySelectionUiFlow> categorySelectionUiFlowProvider;

  private final Provider<UpdatableHolder<Runnable>> screenCloserHolderProvider;

  public AppsCommonApplicationModule_AskForRatingLaunchOperationRunnerFactory(
      AppsCommonApplicationModule module, Provider<ScreenDisplay> displayProvider,
      Provider<AppStoreRateScreenFactory> screenFactoryProvider,
      Provider<CategorySelectionUiFlow> categorySelectionUiFlowProvider,
      Provider<UpdatableHolder<Runnable>> screenCloserHolderProvider) {
    this.module = module;
    this.displayProvider = displayProvider;
    this.screenFactoryProvider = screenFactoryProvider;
    this.categorySelectionUiFlowProvider = categorySelectionUiFlowProvider;
    this.screenCloserHolderProvider = screenCloserHolderProvider;
  }

  @Override
  public AskForRatingLaunchOperationRunner get() {
    // The providers are queried left to right in this order: display, rate-screen factory,
    // category flow, closer holder. If any provider throws, the later ones are not reached.
    return askForRatingLaunchOperationRunner(module, displayProvider.get(), screenFactoryProvider.get(), categorySelectionUiFlowProvider.get(), screenCloserHolderProvider.get());
  }

  public static AppsCommonApplicationModule_AskForRatingLaunchOperationRunnerFactory create(
      AppsCommonApplicationModule module, Provider<ScreenDisplay> displayProvider,
      Provider<AppStoreRateScreenFactory> screenFactoryProvider,
      Provider<CategorySelectionUiFlow> categorySelectionUiFlowProvider,
      Provider<UpdatableHolder<Runnable>> screenCloserHolderProvider) {
    return new AppsCommonApplicationModule_AskForRatingLaunchOperationRunnerFactory(module, displayProvider, screenFactoryProvider, categorySelectionUiFlowProvider, screenCloserHolderProvider);
  }

  public static AskForRatingLaunchOperationRunner askForRatingLaunchOperationRunner(
      AppsCommonApplicationModule instance, ScreenDisplay display,
      AppStoreRateScreenFactory screenFactory,
      CategorySelectionUiFlow categorySelectionUiFlow,
      UpdatableHolder<Runnable> screenCloserHolder) {
    // The argument order here must match the module method's parameter order. A null return
    // becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.askForRatingLaunchOperationRunner(display, screenFactory, categorySelectionUiFlow, screenCloserHolder));
  }
}
