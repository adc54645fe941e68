/*
 * Supplies the SplashScreenListener binding by resolving an ApplicationLoader and passing it
 * through InitializationModule.splashScreenListener, which returns that same object. Whether the
 * listener is the same loader instance used elsewhere depends on how applicationLoaderProvider
 * caches.
 */
package com.sybeno.tkl.ui.di.init;

import com.sybeno.tkl.ui.application.ApplicationLoader;
import com.sybeno.tkl.ui.splash.SplashScreenListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InitializationModule_SplashScreenListenerFactory implements Factory<SplashScreenListener> {
  private final InitializationModule module;

  private final Provider<ApplicationLoader> applicationLoaderProvider;

  public InitializationModule_SplashScreenListenerFactory(
      InitializationModule module, Provider<ApplicationLoader> applicationLoaderProvider) {
    this.module = module;
    this.applicationLoaderProvider = applicationLoaderProvider;
  }

  @Override
  public SplashScreenListener get() {
    // The loader is resolved on every call, so without caching in the provider each listener
    // request builds another ApplicationLoader.
    return splashScreenListener(module, applicationLoaderProvider.get());
  }

  public static InitializationModule_SplashScreenListenerFactory create(
      InitializationModule module, Provider<ApplicationLoader> applicationLoaderProvider) {
    return new InitializationModule_SplashScreenListenerFactory(module, applicationLoaderProvider);
  }

  public static SplashScreenListener splashScreenListener(
      InitializationModule instance, ApplicationLoader applicationLoader) {
    // The module returns its argument, so a null check here fails only if the provider itself
    // yields null.
    return Preconditions.checkNotNullFromProvides(instance.splashScreenListener(applicationLoader));
  }
}
