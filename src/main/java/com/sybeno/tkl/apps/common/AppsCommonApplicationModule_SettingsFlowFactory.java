/*
 * Supplies a ChooseLanguagesUiFlow by passing a screen factory, a screen display and the mutable
 * native and learning language repositories to the module's settingsFlow method. The factory keeps
 * one Provider per dependency and resolves them only inside get(), in parameter order. Each get()
 * therefore calls the module again, and the static helper turns a null flow into a
 * NullPointerException.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.language.MutableLearningLanguageRepository;
import com.sybeno.tkl.service.api.language.MutableNativeLanguageRepository;
import com.sybeno.tkl.ui.parent.settings.ChooseLanguagesScreenFactory;
import com.sybeno.tkl.ui.parent.settings.ChooseLanguagesUiFlow;
import com.sybeno.tkl.ui.screen.ScreenDisplay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_SettingsFlowFactory
    implements Factory<ChooseLanguagesUiFlow> {
  private final AppsCommonApplicationModule module;

  /**
   * Provider for the screen factory handed to the module; it is resolved lazily, only when get()
   * runs.
   */
  private final Provider<ChooseLanguagesScreenFactory> chooseLanguagesScreenFactoryProvider;

  private final Provider<ScreenDisplay> screenDisplayProvider;

  /**
   * The two repository providers are of mutable repository types, so the module receives objects
   * it can write language choices through.
   */
  private final Provider<MutableNativeLanguageRepository> mutableNativeLanguageRepositoryProvider;

  private final Provider<MutableLearningLanguageRepository>
      mutableLearningLanguageRepositoryProvider;

  public AppsCommonApplicationModule_SettingsFlowFactory(
      AppsCommonApplicationModule module,
      Provider<ChooseLanguagesScreenFactory> chooseLanguagesScreenFactoryProvider,
      Provider<ScreenDisplay> screenDisplayProvider,
      Provider<MutableNativeLanguageRepository> mutableNativeLanguageRepositoryProvider,
      Provider<MutableLearningLanguageRepository> mutableLearningLanguageRepositoryProvider) {
    this.module = module;
    this.chooseLanguagesScreenFactoryProvider = chooseLanguagesScreenFactoryProvider;
    this.screenDisplayProvider = screenDisplayProvider;
    this.mutableNativeLanguageRepositoryProvider = mutableNativeLanguageRepositoryProvider;
    this.mutableLearningLanguageRepositoryProvider = mutableLearningLanguageRepositoryProvider;
  }

  /**
   * Resolves the four providers left to right and delegates to the static helper; no flow is kept
   * between calls.
   */
  @Override
  public ChooseLanguagesUiFlow get() {
    return settingsFlow(
        module,
        chooseLanguagesScreenFactoryProvider.get(),
        screenDisplayProvider.get(),
        mutableNativeLanguageRepositoryProvider.get(),
        mutableLearningLanguageRepositoryProvider.get());
  }

  /**
   * Same as calling the constructor; no argument is checked for null.
   */
  public static AppsCommonApplicationModule_SettingsFlowFactory create(
      AppsCommonApplicationModule module,
      Provider<ChooseLanguagesScreenFactory> chooseLanguagesScreenFactoryProvider,
      Provider<ScreenDisplay> screenDisplayProvider,
      Provider<MutableNativeLanguageRepository> mutableNativeLanguageRepositoryProvider,
      Provider<MutableLearningLanguageRepository> mutableLearningLanguageRepositoryProvider) {
    return new AppsCommonApplicationModule_SettingsFlowFactory(
        module,
        chooseLanguagesScreenFactoryProvider,
        screenDisplayProvider,
        mutableNativeLanguageRepositoryProvider,
        mutableLearningLanguageRepositoryProvider);
  }

  /**
   * Named settingsFlow but returns a ChooseLanguagesUiFlow, matching the module method it forwards
   * to.
   */
  public static ChooseLanguagesUiFlow settingsFlow(
      AppsCommonApplicationModule instance,
      ChooseLanguagesScreenFactory chooseLanguagesScreenFactory,
      ScreenDisplay screenDisplay,
      MutableNativeLanguageRepository mutableNativeLanguageRepository,
      MutableLearningLanguageRepository mutableLearningLanguageRepository) {
    // A null flow from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.settingsFlow(
            chooseLanguagesScreenFactory,
            screenDisplay,
            mutableNativeLanguageRepository,
            mutableLearningLanguageRepository));
  }
}
