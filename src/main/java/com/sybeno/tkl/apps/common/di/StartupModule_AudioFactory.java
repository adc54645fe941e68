/*
 * Supplies the libGDX Audio service from StartupModule.audio, using the Application obtained from
 * a provider.
 */
package com.sybeno.tkl.apps.common.di;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Audio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartupModule_AudioFactory implements Factory<Audio> {
  private final StartupModule module;

  private final Provider<Application> applicationProvider;

  public StartupModule_AudioFactory(StartupModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Audio get() {
    // The Application provider is called on every get; a null Audio from the module makes
    // checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.audio(applicationProvider.get()));
  }

  public static StartupModule_AudioFactory create(
      StartupModule module, Provider<Application> applicationProvider) {
    return new StartupModule_AudioFactory(module, applicationProvider);
  }

  /** Proxies {@link StartupModule#audio}. */
  public static Audio audio(StartupModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.audio(application));
  }
}
