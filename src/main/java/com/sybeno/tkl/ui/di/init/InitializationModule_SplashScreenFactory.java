/*
 * Supplies SplashScreen instances by forwarding to InitializationModule.splashScreen. The
 * constructor stores the module and eight providers without reading them. Each get() resolves them
 * all in argument order and unboxes the Float duration. It then hands everything to the static
 * splashScreen helper, which calls the module and rejects a null screen. create is a static
 * shortcut for the constructor. The static helper lets callers with ready values skip the
 * providers.
 */
package com.sybeno.tkl.ui.di.init;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.sybeno.tkl.service.api.domain.Language;
import com.sybeno.tkl.ui.assets.ResourceManager;
import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.splash.SplashScreen;
import com.sybeno.tkl.ui.splash.SplashScreenListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InitializationModule_SplashScreenFactory implements Factory<SplashScreen> {
  private final InitializationModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SpriteBatch> spriteBatchProvider;

  private final Provider<SplashScreenListener> listenerProvider;

  /**
   * Boxed float that ends up as the module's minimalSplashScreenDurationInSeconds parameter, so it
   * is the screen's minimal duration in seconds.
   */
  private final Provider<Float> timeLeftInSecondsProvider;

  private final Provider<Language> nativeLanguageProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Resource name of the logo, passed straight through to the SplashScreen constructor.
   */
  private final Provider<String> appLogoResourceNameProvider;

  public InitializationModule_SplashScreenFactory(
      InitializationModule module,
      Provider<Application> applicationProvider,
      Provider<SpriteBatch> spriteBatchProvider,
      Provider<SplashScreenListener> listenerProvider,
      Provider<Float> timeLeftInSecondsProvider,
      Provider<Language> nativeLanguageProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<String> appLogoResourceNameProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.spriteBatchProvider = spriteBatchProvider;
    this.listenerProvider = listenerProvider;
    this.timeLeftInSecondsProvider = timeLeftInSecondsProvider;
    this.nativeLanguageProvider = nativeLanguageProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.resourceProvider = resourceProvider;
    this.appLogoResourceNameProvider = appLogoResourceNameProvider;
  }

  @Override
  public SplashScreen get() {
    // All eight providers are read on each call. floatValue() unboxes the duration, so a provider
    // that yields a null Float fails here with a NullPointerException before the module is
    // reached.
    return splashScreen(
        module,
        applicationProvider.get(),
        spriteBatchProvider.get(),
        listenerProvider.get(),
        timeLeftInSecondsProvider.get().floatValue(),
        nativeLanguageProvider.get(),
        resourceManagerProvider.get(),
        resourceProvider.get(),
        appLogoResourceNameProvider.get());
  }

  /**
   * Only stores the providers, and nothing is resolved until get() is called.
   */
  public static InitializationModule_SplashScreenFactory create(
      InitializationModule module,
      Provider<Application> applicationProvider,
      Provider<SpriteBatch> spriteBatchProvider,
      Provider<SplashScreenListener> listenerProvider,
      Provider<Float> timeLeftInSecondsProvider,
      Provider<Language> nativeLanguageProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<String> appLogoResourceNameProvider) {
    return new InitializationModule_SplashScreenFactory(
        module,
        applicationProvider,
        spriteBatchProvider,
        listenerProvider,
        timeLeftInSecondsProvider,
        nativeLanguageProvider,
        resourceManagerProvider,
        resourceProvider,
        appLogoResourceNameProvider);
  }

  /**
   * Takes a primitive float, so the unboxing happens only in get(). The module receives the value
   * unchanged.
   */
  public static SplashScreen splashScreen(
      InitializationModule instance,
      Application application,
      SpriteBatch spriteBatch,
      SplashScreenListener listener,
      float timeLeftInSeconds,
      Language nativeLanguage,
      ResourceManager resourceManager,
      ResourceProvider resourceProvider,
      String appLogoResourceName) {
    // A null SplashScreen from the module makes checkNotNullFromProvides throw, so get() always
    // returns a screen.
    return Preconditions.checkNotNullFromProvides(
        instance.splashScreen(
            application,
            spriteBatch,
            listener,
            timeLeftInSeconds,
            nativeLanguage,
            resourceManager,
            resourceProvider,
            appLogoResourceName));
  }
}
