/*
 * Supplies the screen factory for choosing a learning language, built by
 * AppsCommonApplicationModule.initialLearningLanguagesChoiceSettingsScreenFactory from four
 * dependencies. get() resolves the base screen configuration, native-language repository,
 * language-name component and close emitter from their providers. It passes them, with the module,
 * to the static helper, which calls the module and rejects null. The result has the same
 * ChooseLearningLanguageScreenFactory type that the first-launch flow factory in this package
 * accepts as an input.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.language.NativeLanguageRepository;
import com.sybeno.tkl.ui.first_launch.InitialLearningAndInstructionLanguageCloseEmitter;
import com.sybeno.tkl.ui.first_launch.learning_language.ChooseLearningLanguageScreenFactory;
import com.sybeno.tkl.ui.languagechoice.components.LanguageNameInItsOwnLanguage;
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_InitialLearningLanguagesChoiceSettingsScreenFactoryFactory implements Factory<ChooseLearningLanguageScreenFactory> {
  private final AppsCommonApplicationModule module;

  private final Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider;

  private final Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider;

  private final Provider<LanguageNameInItsOwnLanguage> languageNameInItsOwnLanguageProvider;

  /**
   * The provider is queried on every get(), so whether successive screen factories share one close
   * emitter depends entirely on that provider's binding.
   */
  private final Provider<InitialLearningAndInstructionLanguageCloseEmitter> closeEmitterProvider;

  public AppsCommonApplicationModule_InitialLearningLanguagesChoiceSettingsScreenFactoryFactory(
      AppsCommonApplicationModule module,
      Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<LanguageNameInItsOwnLanguage> languageNameInItsOwnLanguageProvider,
      Provider<InitialLearningAndInstructionLanguageCloseEmitter> closeEmitterProvider) {
    this.module = module;
    this.tklBaseScreenConfigurationProvider = tklBaseScreenConfigurationProvider;
    this.nativeLanguageRepositoryProvider = nativeLanguageRepositoryProvider;
    this.languageNameInItsOwnLanguageProvider = languageNameInItsOwnLanguageProvider;
    this.closeEmitterProvider = closeEmitterProvider;
  }

  @Override
  public ChooseLearningLanguageScreenFactory get() {
    // Argument order here must match the static helper's parameters exactly; all four lookups
    // finish before the module method is invoked.
    return initialLearningLanguagesChoiceSettingsScreenFactory(module, tklBaseScreenConfigurationProvider.get(), nativeLanguageRepositoryProvider.get(), languageNameInItsOwnLanguageProvider.get(), closeEmitterProvider.get());
  }

  public static AppsCommonApplicationModule_InitialLearningLanguagesChoiceSettingsScreenFactoryFactory create(
      AppsCommonApplicationModule module,
      Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<LanguageNameInItsOwnLanguage> languageNameInItsOwnLanguageProvider,
      Provider<InitialLearningAndInstructionLanguageCloseEmitter> closeEmitterProvider) {
    return new AppsCommonApplicationModule_InitialLearningLanguagesChoiceSettingsScreenFactoryFactory(module, tklBaseScreenConfigurationProvider, nativeLanguageRepositoryProvider, languageNameInItsOwnLanguageProvider, closeEmitterProvider);
  }

  public static ChooseLearningLanguageScreenFactory initialLearningLanguagesChoiceSettingsScreenFactory(
      AppsCommonApplicationModule instance, TklBaseScreenConfiguration tklBaseScreenConfiguration,
      NativeLanguageRepository nativeLanguageRepository,
      LanguageNameInItsOwnLanguage languageNameInItsOwnLanguage,
      InitialLearningAndInstructionLanguageCloseEmitter closeEmitter) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null and
    // otherwise returns the same reference.
    return Preconditions.checkNotNullFromProvides(instance.initialLearningLanguagesChoiceSettingsScreenFactory(tklBaseScreenConfiguration, nativeLanguageRepository, languageNameInItsOwnLanguage, closeEmitter));
  }
}
