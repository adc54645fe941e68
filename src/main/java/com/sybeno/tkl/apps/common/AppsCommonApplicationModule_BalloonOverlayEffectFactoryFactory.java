/*
 * Builds a BalloonOverlayEffectFactory from a ResourceProvider, a SoundPlayer and a PopupStack.
 * Each comes from its own Provider, and all three are passed in that order to the module's
 * balloonOverlayEffectFactory method. get resolves the three dependencies and calls the static
 * helper, which rejects a null result. This class stores only the module and the providers, so
 * every get call resolves the inputs and invokes the module anew.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.commons.effects.BalloonOverlayEffectFactory;
import com.sybeno.tkl.ui.commons.popups.PopupStack;
import com.sybeno.tkl.ui.sound.SoundPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_BalloonOverlayEffectFactoryFactory implements Factory<BalloonOverlayEffectFactory> {
  private final AppsCommonApplicationModule module;

  /**
   * Despite the name, this field is a Provider of ResourceProvider; get calls
   * resourceProvider.get() to obtain the ResourceProvider instance itself.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SoundPlayer> soundPlayerProvider;

  private final Provider<PopupStack> popupStackProvider;

  public AppsCommonApplicationModule_BalloonOverlayEffectFactoryFactory(
      AppsCommonApplicationModule module, Provider<ResourceProvider> resourceProvider,
      Provider<SoundPlayer> soundPlayerProvider, Provider<PopupStack> popupStackProvider) {
    this.module = module;
    this.resourceProvider = resourceProvider;
    this.soundPlayerProvider = soundPlayerProvider;
    this.popupStackProvider = popupStackProvider;
  }

  @Override
  public BalloonOverlayEffectFactory get() {
    // Arguments are evaluated left to right: resources first, then the sound player, then the
    // popup stack.
    return balloonOverlayEffectFactory(module, resourceProvider.get(), soundPlayerProvider.get(), popupStackProvider.get());
  }

  public static AppsCommonApplicationModule_BalloonOverlayEffectFactoryFactory create(
      AppsCommonApplicationModule module, Provider<ResourceProvider> resourceProvider,
      Provider<SoundPlayer> soundPlayerProvider, Provider<PopupStack> popupStackProvider) {
    return new AppsCommonApplicationModule_BalloonOverlayEffectFactoryFactory(module, resourceProvider, soundPlayerProvider, popupStackProvider);
  }

  public static BalloonOverlayEffectFactory balloonOverlayEffectFactory(
      AppsCommonApplicationModule instance, ResourceProvider resourceProvider, SoundPlayer soundPlayer,
      PopupStack popupStack) {
    // In this static helper, resourceProvider is the already resolved ResourceProvider, not the
    // Provider field. A null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.balloonOverlayEffectFactory(resourceProvider, soundPlayer, popupStack));
  }
}
