/*
 * Supplies the ActiveCodeFlow by passing five resolved dependencies to
 * AppsCommonApplicationModule.activateCodeFlow. These are the code activation manager, the
 * activation screen factory, the category selection flow, the screen display and the uploader for
 * unsent game results. Providers are stored at construction and resolved only inside get(), and
 * the static activateCodeFlow method makes the module call and the null check.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.activation.CodeActivationManager;
import com.sybeno.tkl.service.api.resultsupload.UnsentGameResultsUploader;
import com.sybeno.tkl.ui.activation.ActivateCodeScreenFactory;
import com.sybeno.tkl.ui.activation.ActiveCodeFlow;
import com.sybeno.tkl.ui.category.CategorySelectionUiFlow;
import com.sybeno.tkl.ui.screen.ScreenDisplay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_ActivateCodeFlowFactory implements Factory<ActiveCodeFlow> {
  private final AppsCommonApplicationModule module;

  private final Provider<CodeActivationManager> codeActivationManagerProvider;

  private final Provider<ActivateCodeScreenFactory> activateCodeScreenFactoryProvider;

  private final Provider<CategorySelectionUiFlow> categorySelectionUiFlowProvider;

  private final Provider<ScreenDisplay> screenDisplayProvider;

  private final Provider<UnsentGameResultsUploader> unsentGameResultsUploaderProvider;

  /**
   * Stores the module and the providers only, deferring resolution to get() so that construction
   * creates none of the dependencies.
   */
  public AppsCommonApplicationModule_ActivateCodeFlowFactory(AppsCommonApplicationModule module,
      Provider<CodeActivationManager> codeActivationManagerProvider,
      Provider<ActivateCodeScreenFactory> activateCodeScreenFactoryProvider,
      Provider<CategorySelectionUiFlow> categorySelectionUiFlowProvider,
      Provider<ScreenDisplay> screenDisplayProvider,
      Provider<UnsentGameResultsUploader> unsentGameResultsUploaderProvider) {
    this.module = module;
    this.codeActivationManagerProvider = codeActivationManagerProvider;
    this.activateCodeScreenFactoryProvider = activateCodeScreenFactoryProvider;
    this.categorySelectionUiFlowProvider = categorySelectionUiFlowProvider;
    this.screenDisplayProvider = screenDisplayProvider;
    this.unsentGameResultsUploaderProvider = unsentGameResultsUploaderProvider;
  }

  @Override
  public ActiveCodeFlow get() {
    // Each call resolves all five providers left to right and asks the module for a new flow. If a
    // single flow is reused, that comes from the module or the provider wiring, not from this
    // class.
    return activateCodeFlow(module, codeActivationManagerProvider.get(), activateCodeScreenFactoryProvider.get(), categorySelectionUiFlowProvider.get(), screenDisplayProvider.get(), unsentGameResultsUploaderProvider.get());
  }

  public static AppsCommonApplicationModule_ActivateCodeFlowFactory create(AppsCommonApplicationModule module,
      Provider<CodeActivationManager> codeActivationManagerProvider,
      Provider<ActivateCodeScreenFactory> activateCodeScreenFactoryProvider,
      Provider<CategorySelectionUiFlow> categorySelectionUiFlowProvider,
      Provider<ScreenDisplay> screenDisplayProvider,
      Provider<UnsentGameResultsUploader> unsentGameResultsUploaderProvider) {
    return new AppsCommonApplicationModule_ActivateCodeFlowFactory(module, codeActivationManagerProvider, activateCodeScreenFactoryProvider, categorySelectionUiFlowProvider, screenDisplayProvider, unsentGameResultsUploaderProvider);
  }

  /**
   * Static form of get() that takes dependencies already resolved. The module method's return is
   * passed through unchanged unless it is null.
   */
  public static ActiveCodeFlow activateCodeFlow(AppsCommonApplicationModule instance,
      CodeActivationManager codeActivationManager,
      ActivateCodeScreenFactory activateCodeScreenFactory,
      CategorySelectionUiFlow categorySelectionUiFlow, ScreenDisplay screenDisplay,
      UnsentGameResultsUploader unsentGameResultsUploader) {
    // A null ActiveCodeFlow from the module raises a NullPointerException here, so injection fails
    // where the flow is created rather than later at first use.
    return Preconditions.checkNotNullFromProvides(instance.activateCodeFlow(codeActivationManager, activateCodeScreenFactory, categorySelectionUiFlow, screenDisplay, unsentGameResultsUploader));
  }
}
