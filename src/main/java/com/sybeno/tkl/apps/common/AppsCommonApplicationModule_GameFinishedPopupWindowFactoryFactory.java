/*
 * Produces the GameFinishedPopupWindowFactory by handing six resolved dependencies to
 * AppsCommonApplicationModule.gameFinishedPopupWindowFactory: resources, a sentence sound player,
 * tracking, the native-language repository, the libGDX InputMultiplexer and a balloon effect
 * factory. The constructor stores the providers, and they are resolved only when get() runs. The
 * static helper does the module call and the null check, so code that already holds plain
 * instances can use it directly.
 */
package com.sybeno.tkl.apps.common;

import com.badlogic.gdx.InputMultiplexer;
import com.sybeno.tkl.service.api.language.NativeLanguageRepository;
import com.sybeno.tkl.service.api.tracking.TrackingService;
import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.commons.effects.BalloonOverlayEffectFactory;
import com.sybeno.tkl.ui.commons.soundplayers.SentenceSoundPlayer;
import com.sybeno.tkl.ui.finish.GameFinishedPopupWindowFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_GameFinishedPopupWindowFactoryFactory implements Factory<GameFinishedPopupWindowFactory> {
  private final AppsCommonApplicationModule module;
  /**
   * Provider of the ResourceProvider, the first dependency handed to the module method after the
   * module itself.
   */
  private final Provider<ResourceProvider> resourceProvider;
  private final Provider<SentenceSoundPlayer> soundPlayerProvider;
  private final Provider<TrackingService> trackingServiceProvider;
  private final Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider;
  /**
   * Provider of the libGDX InputMultiplexer, which the helper receives under the parameter name
   * inputMultiplexer.
   */
  private final Provider<InputMultiplexer> inputProvider;
  private final Provider<BalloonOverlayEffectFactory> balloonOverlayEffectFactoryProvider;

  public AppsCommonApplicationModule_GameFinishedPopupWindowFactoryFactory(
      AppsCommonApplicationModule module, Provider<ResourceProvider> resourceProvider,
      Provider<SentenceSoundPlayer> soundPlayerProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<InputMultiplexer> inputProvider,
      Provider<BalloonOverlayEffectFactory> balloonOverlayEffectFactoryProvider) {
    this.module = module;
    this.resourceProvider = resourceProvider;
    this.soundPlayerProvider = soundPlayerProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.nativeLanguageRepositoryProvider = nativeLanguageRepositoryProvider;
    this.inputProvider = inputProvider;
    this.balloonOverlayEffectFactoryProvider = balloonOverlayEffectFactoryProvider;
  }

  @Override
  public GameFinishedPopupWindowFactory get() {
    // Each call asks all six providers once, in order from resources through to the balloon effect
    // factory, then calls the module again. The factory stores no previous result.
    return gameFinishedPopupWindowFactory(module, resourceProvider.get(), soundPlayerProvider.get(), trackingServiceProvider.get(), nativeLanguageRepositoryProvider.get(), inputProvider.get(), balloonOverlayEffectFactoryProvider.get());
  }

  public static AppsCommonApplicationModule_GameFinishedPopupWindowFactoryFactory create(
      AppsCommonApplicationModule module, Provider<ResourceProvider> resourceProvider,
      Provider<SentenceSoundPlayer> soundPlayerProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<InputMultiplexer> inputProvider,
      Provider<BalloonOverlayEffectFactory> balloonOverlayEffectFactoryProvider) {
    // Only wraps the constructor. The arguments are stored as given and are not checked for null
    // here.
    return new AppsCommonApplicationModule_GameFinishedPopupWindowFactoryFactory(module, resourceProvider, soundPlayerProvider, trackingServiceProvider, nativeLanguageRepositoryProvider, inputProvider, balloonOverlayEffectFactoryProvider);
  }

  public static GameFinishedPopupWindowFactory gameFinishedPopupWindowFactory(
      AppsCommonApplicationModule module, ResourceProvider resourceProvider,
      SentenceSoundPlayer soundPlayer, TrackingService trackingService,
      NativeLanguageRepository nativeLanguageRepository, InputMultiplexer inputMultiplexer,
      BalloonOverlayEffectFactory balloonOverlayEffectFactory) {
    // The module result passes through checkNotNullFromProvides, which throws NullPointerException
    // on null, so callers can rely on a non-null popup window factory.
    return Preconditions.checkNotNullFromProvides(module.gameFinishedPopupWindowFactory(resourceProvider, soundPlayer, trackingService, nativeLanguageRepository, inputMultiplexer, balloonOverlayEffectFactory));
  }
}
