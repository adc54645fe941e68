/*
 * Supplies a ChooseInstructionLanguageScreenFactory to the Dagger graph through the module method
 * initialInstructionLanguagesChoiceSettingsScreenFactory, whose name differs from the type it
 * returns. The factory stores the module and four providers. Each get() resolves them in parameter
 * order (screen configuration, native language repository, language name component, close emitter)
 * and passes them to the static method. That method calls the module and throws
 * NullPointerException on a null result.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.language.NativeLanguageRepository;
import com.sybeno.tkl.ui.first_launch.InitialLearningAndInstructionLanguageCloseEmitter;
import com.sybeno.tkl.ui.first_launch.instruction_language.ChooseInstructionLanguageScreenFactory;
import com.sybeno.tkl.ui.languagechoice.components.LanguageNameInItsOwnLanguage;
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_InitialInstructionLanguagesChoiceSettingsScreenFactoryFactory implements Factory<ChooseInstructionLanguageScreenFactory> {
  private final AppsCommonApplicationModule module;

  private final Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider;

  private final Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider;

  private final Provider<LanguageNameInItsOwnLanguage> languageNameInItsOwnLanguageProvider;

  /**
   * Has the same type that AppsCommonApplicationModule_InitialLanguageChoiceCloseEmitterFactory
   * supplies. When the graph wires that factory in here, the screen factory is built with whatever
   * emitter the module's initialLanguageChoiceCloseEmitter returns.
   */
  private final Provider<InitialLearningAndInstructionLanguageCloseEmitter> initialLanguageChoiceCloseEmitterProvider;

  public AppsCommonApplicationModule_InitialInstructionLanguagesChoiceSettingsScreenFactoryFactory(
      AppsCommonApplicationModule module,
      Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<LanguageNameInItsOwnLanguage> languageNameInItsOwnLanguageProvider,
      Provider<InitialLearningAndInstructionLanguageCloseEmitter> initialLanguageChoiceCloseEmitterProvider) {
    this.module = module;
    this.tklBaseScreenConfigurationProvider = tklBaseScreenConfigurationProvider;
    this.nativeLanguageRepositoryProvider = nativeLanguageRepositoryProvider;
    this.languageNameInItsOwnLanguageProvider = languageNameInItsOwnLanguageProvider;
    this.initialLanguageChoiceCloseEmitterProvider = initialLanguageChoiceCloseEmitterProvider;
  }

  @Override
  public ChooseInstructionLanguageScreenFactory get() {
    // Arguments are evaluated left to right, so the four providers are called in field order
    // before the module runs. No result is kept, so every get() builds a screen factory anew
    // through the module.
    return initialInstructionLanguagesChoiceSettingsScreenFactory(module, tklBaseScreenConfigurationProvider.get(), nativeLanguageRepositoryProvider.get(), languageNameInItsOwnLanguageProvider.get(), initialLanguageChoiceCloseEmitterProvider.get());
  }

  public static AppsCommonApplicationModule_InitialInstructionLanguagesChoiceSettingsScreenFactoryFactory create(
      AppsCommonApplicationModule module,
      Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<LanguageNameInItsOwnLanguage> languageNameInItsOwnLanguageProvider,
      Provider<InitialLearningAndInstructionLanguageCloseEmitter> initialLanguageChoiceCloseEmitterProvider) {
    return new AppsCommonApplicationModule_InitialInstructionLanguagesChoiceSettingsScreenFactoryFactory(module, tklBaseScreenConfigurationProvider, nativeLanguageRepositoryProvider, languageNameInItsOwnLanguageProvider, initialLanguageChoiceCloseEmitterProvider);
  }

  /**
   * Can be called directly by code that already holds the four resolved values; it adds nothing
   * beyond the module call and the null check.
   */
  public static ChooseInstructionLanguageScreenFactory initialInstructionLanguagesChoiceSettingsScreenFactory(
      AppsCommonApplicationModule instance, TklBaseScreenConfiguration tklBaseScreenConfiguration,
      NativeLanguageRepository nativeLanguageRepository,
      LanguageNameInItsOwnLanguage languageNameInItsOwnLanguage,
      InitialLearningAndInstructionLanguageCloseEmitter initialLanguageChoiceCloseEmitter) {
    return Preconditions.checkNotNullFromProvides(instance.initialInstructionLanguagesChoiceSettingsScreenFactory(tklBaseScreenConfiguration, nativeLanguageRepository, languageNameInItsOwnLanguage, initialLanguageChoiceCloseEmitter));
  }
}
