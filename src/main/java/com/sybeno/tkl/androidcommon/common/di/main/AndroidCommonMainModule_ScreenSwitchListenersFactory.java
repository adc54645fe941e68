/*
 * Builds the list of ScreenSwitchListener objects by passing a PreferencesRepository and a
 * BackgroundMusicPlayer to the module's screenSwitchListeners method. get() resolves the
 * repository first and the music player second, then delegates to the static screenSwitchListeners
 * helper, which calls the module and rejects a null list. Each get() asks the module for a fresh
 * list, since this class stores only the module and the two providers.
 */
package com.sybeno.tkl.androidcommon.common.di.main;

import com.sybeno.tkl.service.api.PreferencesRepository;
import com.sybeno.tkl.ui.music.BackgroundMusicPlayer;
import com.sybeno.tkl.ui.screen.ScreenSwitchListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class AndroidCommonMainModule_ScreenSwitchListenersFactory implements Factory<List<ScreenSwitchListener>> {
  private final AndroidCommonMainModule module;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<BackgroundMusicPlayer> backgroundMusicPlayerProvider;

  public AndroidCommonMainModule_ScreenSwitchListenersFactory(AndroidCommonMainModule module,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<BackgroundMusicPlayer> backgroundMusicPlayerProvider) {
    this.module = module;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.backgroundMusicPlayerProvider = backgroundMusicPlayerProvider;
  }

  @Override
  public List<ScreenSwitchListener> get() {
    // Both dependencies are resolved before the module method runs, so an exception from either
    // provider means no list is built.
    return screenSwitchListeners(module, preferencesRepositoryProvider.get(), backgroundMusicPlayerProvider.get());
  }

  public static AndroidCommonMainModule_ScreenSwitchListenersFactory create(
      AndroidCommonMainModule module,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<BackgroundMusicPlayer> backgroundMusicPlayerProvider) {
    return new AndroidCommonMainModule_ScreenSwitchListenersFactory(module, preferencesRepositoryProvider, backgroundMusicPlayerProvider);
  }

  public static List<ScreenSwitchListener> screenSwitchListeners(AndroidCommonMainModule instance,
      PreferencesRepository preferencesRepository,
      BackgroundMusicPlayer backgroundMusicPlayer) {
    // A null list throws NullPointerException; an empty list is returned unchanged.
    return Preconditions.checkNotNullFromProvides(instance.screenSwitchListeners(preferencesRepository, backgroundMusicPlayer));
  }
}
