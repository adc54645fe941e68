/*
 * Provides a map from String keys to Float durations in seconds by passing the libGDX Files
 * service to AppsCommonApplicationModule.soundDurationsInSeconds. get() resolves Files anew on
 * each call.
 */
package com.sybeno.tkl.apps.common;

import com.badlogic.gdx.Files;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_SoundDurationsInSecondsFactory implements Factory<Map<String, Float>> {
  private final AppsCommonApplicationModule module;

  private final Provider<Files> filesProvider;

  public AppsCommonApplicationModule_SoundDurationsInSecondsFactory(
      AppsCommonApplicationModule module, Provider<Files> filesProvider) {
    this.module = module;
    this.filesProvider = filesProvider;
  }

  @Override
  public Map<String, Float> get() {
    return soundDurationsInSeconds(module, filesProvider.get());
  }

  public static AppsCommonApplicationModule_SoundDurationsInSecondsFactory create(
      AppsCommonApplicationModule module, Provider<Files> filesProvider) {
    return new AppsCommonApplicationModule_SoundDurationsInSecondsFactory(module, filesProvider);
  }

  public static Map<String, Float> soundDurationsInSeconds(AppsCommonApplicationModule instance,
      Files files) {
    // A null map from the module raises NullPointerException here; an empty map passes through
    // unchanged.
    return Preconditions.checkNotNullFromProvides(instance.soundDurationsInSeconds(files));
  }
}
