/*
 * Exposes a LoadingScreenFactoryImpl as the LoadingScreenFactory type: get() takes the
 * implementation from its provider and passes it through StartupModule.loadingScreenFactory. Code
 * asking for the interface gets whatever object that provider supplies, after the module has
 * handled it.
 */
package com.sybeno.tkl.apps.common.di;

import com.sybeno.tkl.ui.loading.LoadingScreenFactory;
import com.sybeno.tkl.ui.loading.LoadingScreenFactoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartupModule_LoadingScreenFactoryFactory implements Factory<LoadingScreenFactory> {
  private final StartupModule module;

  private final Provider<LoadingScreenFactoryImpl> loadingScreenFactoryImplProvider;

  public StartupModule_LoadingScreenFactoryFactory(
      StartupModule module,
      Provider<LoadingScreenFactoryImpl> loadingScreenFactoryImplProvider) {
    this.module = module;
    this.loadingScreenFactoryImplProvider = loadingScreenFactoryImplProvider;
  }

  @Override
  public LoadingScreenFactory get() {
    return loadingScreenFactory(module, loadingScreenFactoryImplProvider.get());
  }

  public static StartupModule_LoadingScreenFactoryFactory create(StartupModule module,
      Provider<LoadingScreenFactoryImpl> loadingScreenFactoryImplProvider) {
    return new StartupModule_LoadingScreenFactoryFactory(module, loadingScreenFactoryImplProvider);
  }

  public static LoadingScreenFactory loadingScreenFactory(StartupModule instance,
      LoadingScreenFactoryImpl loadingScreenFactoryImpl) {
    // The null check raises NullPointerException if the module returns no loading screen factory.
    return Preconditions.checkNotNullFromProvides(instance.loadingScreenFactory(loadingScreenFactoryImpl));
  }
}
