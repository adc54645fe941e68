/*
 * Supplies a SentenceSoundPlayer by resolving audio, the native-language repository, file access
 * and the presentation-mode flag, then calling the module's sentenceSoundPlayer method with them.
 * Providers are held from construction and read only inside get(), so nothing is resolved until a
 * player is requested. Each request repeats the resolution and the module call, and a null player
 * is rejected.
 */
package com.sybeno.tkl.apps.common;

import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.sybeno.tkl.service.api.language.NativeLanguageRepository;
import com.sybeno.tkl.ui.commons.soundplayers.SentenceSoundPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_SentenceSoundPlayerFactory
    implements Factory<SentenceSoundPlayer> {
  private final AppsCommonApplicationModule module;

  private final Provider<Audio> audioProvider;

  private final Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider;

  private final Provider<Files> filesProvider;

  /**
   * Provider of a boxed Boolean. get() unboxes it into the helper's primitive boolean parameter,
   * so a null value throws NullPointerException before the module is reached.
   */
  private final Provider<Boolean> isInPresentationModeProvider;

  public AppsCommonApplicationModule_SentenceSoundPlayerFactory(
      AppsCommonApplicationModule module,
      Provider<Audio> audioProvider,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<Files> filesProvider,
      Provider<Boolean> isInPresentationModeProvider) {
    this.module = module;
    this.audioProvider = audioProvider;
    this.nativeLanguageRepositoryProvider = nativeLanguageRepositoryProvider;
    this.filesProvider = filesProvider;
    this.isInPresentationModeProvider = isInPresentationModeProvider;
  }

  @Override
  public SentenceSoundPlayer get() {
    // The four providers are resolved left to right, audio first and presentation flag last,
    // before the module method runs.
    return sentenceSoundPlayer(
        module,
        audioProvider.get(),
        nativeLanguageRepositoryProvider.get(),
        filesProvider.get(),
        isInPresentationModeProvider.get());
  }

  public static AppsCommonApplicationModule_SentenceSoundPlayerFactory create(
      AppsCommonApplicationModule module,
      Provider<Audio> audioProvider,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<Files> filesProvider,
      Provider<Boolean> isInPresentationModeProvider) {
    return new AppsCommonApplicationModule_SentenceSoundPlayerFactory(
        module,
        audioProvider,
        nativeLanguageRepositoryProvider,
        filesProvider,
        isInPresentationModeProvider);
  }

  /**
   * Takes the flag as a primitive boolean, so callers using this helper directly cannot pass null
   * for it.
   */
  public static SentenceSoundPlayer sentenceSoundPlayer(
      AppsCommonApplicationModule instance,
      Audio audio,
      NativeLanguageRepository nativeLanguageRepository,
      Files files,
      boolean isInPresentationMode) {
    // A null player from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        instance.sentenceSoundPlayer(
            audio, nativeLanguageRepository, files, isInPresentationMode));
  }
}
