/*
 * Supplies the SoundPlayer binding by passing the libGDX AssetManager and a presentation-mode flag
 * to AppsCommonApplicationModule.soundPlayer. Both providers are resolved on each get() call, and
 * the module's result is null-checked before it is returned.
 */
package com.sybeno.tkl.apps.common;

import com.badlogic.gdx.assets.AssetManager;
import com.sybeno.tkl.ui.sound.SoundPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_SoundPlayerFactory implements Factory<SoundPlayer> {
  private final AppsCommonApplicationModule module;

  private final Provider<AssetManager> assetManagerProvider;

  private final Provider<Boolean> isInPresentationModeProvider;

  public AppsCommonApplicationModule_SoundPlayerFactory(AppsCommonApplicationModule module,
      Provider<AssetManager> assetManagerProvider,
      Provider<Boolean> isInPresentationModeProvider) {
    this.module = module;
    this.assetManagerProvider = assetManagerProvider;
    this.isInPresentationModeProvider = isInPresentationModeProvider;
  }

  @Override
  public SoundPlayer get() {
    // The Boolean from isInPresentationModeProvider is unboxed for the static helper, so a null
    // flag fails with NullPointerException before the module runs.
    return soundPlayer(module, assetManagerProvider.get(), isInPresentationModeProvider.get());
  }

  public static AppsCommonApplicationModule_SoundPlayerFactory create(
      AppsCommonApplicationModule module, Provider<AssetManager> assetManagerProvider,
      Provider<Boolean> isInPresentationModeProvider) {
    return new AppsCommonApplicationModule_SoundPlayerFactory(module, assetManagerProvider, isInPresentationModeProvider);
  }

  public static SoundPlayer soundPlayer(AppsCommonApplicationModule instance,
      AssetManager assetManager, boolean isInPresentationMode) {
    // Throws NullPointerException if the module returns null, so a SoundPlayer obtained through
    // this factory is never null.
    return Preconditions.checkNotNullFromProvides(instance.soundPlayer(assetManager, isInPresentationMode));
  }
}
