/*
 * Supplies ApplicationLoader instances by forwarding to InitializationModule.applicationLoader.
 * The constructor keeps the module and six providers and resolves none of them. get() pulls one
 * value from each provider in parameter order and passes them to the static applicationLoader
 * helper. That helper calls the module and fails on a null result. create builds the same factory
 * as the constructor does, and the static helper can be called on its own when the arguments are
 * already at hand.
 */
package com.sybeno.tkl.ui.di.init;

import com.badlogic.gdx.Application;
import com.sybeno.tkl.service.api.PreferencesRepository;
import com.sybeno.tkl.ui.application.ApplicationLoader;
import com.sybeno.tkl.ui.application.ApplicationLoaderListener;
import com.sybeno.tkl.ui.assets.ResourceManager;
import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.music.BackgroundMusicPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InitializationModule_ApplicationLoaderFactory implements Factory<ApplicationLoader> {
  private final InitializationModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<BackgroundMusicPlayer> backgroundMusicPlayerProvider;

  /**
   * The listener is supplied separately from the loader, and this class passes it through without
   * checking it.
   */
  private final Provider<ApplicationLoaderListener> listenerProvider;

  public InitializationModule_ApplicationLoaderFactory(
      InitializationModule module,
      Provider<Application> applicationProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<BackgroundMusicPlayer> backgroundMusicPlayerProvider,
      Provider<ApplicationLoaderListener> listenerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.resourceProvider = resourceProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.backgroundMusicPlayerProvider = backgroundMusicPlayerProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public ApplicationLoader get() {
    // Every call reads all six providers anew, so each loader gets whatever instances those
    // providers return at that moment. Sharing or caching is decided by the providers, not here.
    return applicationLoader(
        module,
        applicationProvider.get(),
        resourceManagerProvider.get(),
        resourceProvider.get(),
        preferencesRepositoryProvider.get(),
        backgroundMusicPlayerProvider.get(),
        listenerProvider.get());
  }

  /**
   * Same as calling the constructor. It only stores the providers, so no dependency is created
   * until get() runs.
   */
  public static InitializationModule_ApplicationLoaderFactory create(
      InitializationModule module,
      Provider<Application> applicationProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<BackgroundMusicPlayer> backgroundMusicPlayerProvider,
      Provider<ApplicationLoaderListener> listenerProvider) {
    return new InitializationModule_ApplicationLoaderFactory(
        module,
        applicationProvider,
        resourceManagerProvider,
        resourceProvider,
        preferencesRepositoryProvider,
        backgroundMusicPlayerProvider,
        listenerProvider);
  }

  public static ApplicationLoader applicationLoader(
      InitializationModule instance,
      Application application,
      ResourceManager resourceManager,
      ResourceProvider resourceProvider,
      PreferencesRepository preferencesRepository,
      BackgroundMusicPlayer backgroundMusicPlayer,
      ApplicationLoaderListener applicationLoaderListener) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get() never see a null loader.
    return Preconditions.checkNotNullFromProvides(
        instance.applicationLoader(
            application,
            resourceManager,
            resourceProvider,
            preferencesRepository,
            backgroundMusicPlayer,
            applicationLoaderListener));
  }
}
