/*
 * Builds the BackgroundMusicPlayer from a preferences repository and a presentation-mode flag via
 * StartupModule.backgroundMusicPlayer. get resolves the repository, then the flag, and passes both
 * to the module. create only wraps the providers, and the static proxy accepts values that are
 * already resolved.
 */
package com.sybeno.tkl.apps.common.di;

import com.sybeno.tkl.service.api.PreferencesRepository;
import com.sybeno.tkl.ui.music.BackgroundMusicPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartupModule_BackgroundMusicPlayerFactory implements Factory<BackgroundMusicPlayer> {
  private final StartupModule module;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  /**
   * Boxed flag that is read on every get, so a player built later receives whatever value the
   * provider returns at that time.
   */
  private final Provider<Boolean> isInPresentationModeProvider;

  public StartupModule_BackgroundMusicPlayerFactory(
      StartupModule module,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<Boolean> isInPresentationModeProvider) {
    this.module = module;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.isInPresentationModeProvider = isInPresentationModeProvider;
  }

  @Override
  public BackgroundMusicPlayer get() {
    // A null player from the module makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        module.backgroundMusicPlayer(
            preferencesRepositoryProvider.get(), isInPresentationModeProvider.get()));
  }

  public static StartupModule_BackgroundMusicPlayerFactory create(
      StartupModule module,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<Boolean> isInPresentationModeProvider) {
    return new StartupModule_BackgroundMusicPlayerFactory(
        module, preferencesRepositoryProvider, isInPresentationModeProvider);
  }

  /** Proxies {@link StartupModule#backgroundMusicPlayer}. */
  public static BackgroundMusicPlayer backgroundMusicPlayer(
      StartupModule instance,
      PreferencesRepository preferencesRepository,
      boolean isInPresentationMode) {
    // The proxy's parameter is a primitive boolean, so callers must resolve the flag to a non-null
    // value before calling.
    return Preconditions.checkNotNullFromProvides(
        instance.backgroundMusicPlayer(preferencesRepository, isInPresentationMode));
  }
}
