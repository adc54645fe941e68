/*
 * Supplies an AutomaticActivationOrActiveThemeUpdateListener to Dagger, built by
 * AppsCommonApplicationModule from three inputs: an emitter for closing the initial language
 * choice, an emitter for refreshing category selection, and a Boolean holder for whether the
 * language choice was ever displayed. The three dependencies are kept as providers and resolved
 * only when get() is called. They are then passed in declaration order to the static method, which
 * forwards them to the module and rejects a null result.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.activation.AutomaticActivationOrActiveThemeUpdateListener;
import com.sybeno.tkl.standard.library.UpdatableHolder;
import com.sybeno.tkl.ui.category.CategorySelectionRefreshEmitter;
import com.sybeno.tkl.ui.first_launch.InitialLearningAndInstructionLanguageCloseEmitter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_CloseInitialLanguageChoiceOnAutomaticRegistrationListenerFactory implements Factory<AutomaticActivationOrActiveThemeUpdateListener> {
  private final AppsCommonApplicationModule module;

  private final Provider<InitialLearningAndInstructionLanguageCloseEmitter> initialLanguageChoiceCloseEmitterProvider;

  private final Provider<CategorySelectionRefreshEmitter> categorySelectionScreenRefreshEmitterProvider;

  /**
   * The holder object itself is passed on, not its Boolean value, so this factory never reads the
   * flag and never checks the value inside it.
   */
  private final Provider<UpdatableHolder<Boolean>> languagesChoiceEverDisplayedProvider;

  /**
   * Only stores the module and providers; nothing is resolved until get(), so building this
   * factory does not touch the emitters or the holder.
   */
  public AppsCommonApplicationModule_CloseInitialLanguageChoiceOnAutomaticRegistrationListenerFactory(
      AppsCommonApplicationModule module,
      Provider<InitialLearningAndInstructionLanguageCloseEmitter> initialLanguageChoiceCloseEmitterProvider,
      Provider<CategorySelectionRefreshEmitter> categorySelectionScreenRefreshEmitterProvider,
      Provider<UpdatableHolder<Boolean>> languagesChoiceEverDisplayedProvider) {
    this.module = module;
    this.initialLanguageChoiceCloseEmitterProvider = initialLanguageChoiceCloseEmitterProvider;
    this.categorySelectionScreenRefreshEmitterProvider = categorySelectionScreenRefreshEmitterProvider;
    this.languagesChoiceEverDisplayedProvider = languagesChoiceEverDisplayedProvider;
  }

  @Override
  public AutomaticActivationOrActiveThemeUpdateListener get() {
    // Each call fetches values from all three providers again, so whether callers share one
    // listener depends on what those providers and the module method return.
    return closeInitialLanguageChoiceOnAutomaticRegistrationListener(module, initialLanguageChoiceCloseEmitterProvider.get(), categorySelectionScreenRefreshEmitterProvider.get(), languagesChoiceEverDisplayedProvider.get());
  }

  public static AppsCommonApplicationModule_CloseInitialLanguageChoiceOnAutomaticRegistrationListenerFactory create(
      AppsCommonApplicationModule module,
      Provider<InitialLearningAndInstructionLanguageCloseEmitter> initialLanguageChoiceCloseEmitterProvider,
      Provider<CategorySelectionRefreshEmitter> categorySelectionScreenRefreshEmitterProvider,
      Provider<UpdatableHolder<Boolean>> languagesChoiceEverDisplayedProvider) {
    return new AppsCommonApplicationModule_CloseInitialLanguageChoiceOnAutomaticRegistrationListenerFactory(module, initialLanguageChoiceCloseEmitterProvider, categorySelectionScreenRefreshEmitterProvider, languagesChoiceEverDisplayedProvider);
  }

  public static AutomaticActivationOrActiveThemeUpdateListener closeInitialLanguageChoiceOnAutomaticRegistrationListener(
      AppsCommonApplicationModule instance,
      InitialLearningAndInstructionLanguageCloseEmitter initialLanguageChoiceCloseEmitter,
      CategorySelectionRefreshEmitter categorySelectionRefreshEmitter,
      UpdatableHolder<Boolean> languagesChoiceEverDisplayed) {
    // Throws NullPointerException if the module returns null. Other code can call this static
    // method directly with dependencies it has already resolved.
    return Preconditions.checkNotNullFromProvides(instance.closeInitialLanguageChoiceOnAutomaticRegistrationListener(initialLanguageChoiceCloseEmitter, categorySelectionRefreshEmitter, languagesChoiceEverDisplayed));
  }
}
