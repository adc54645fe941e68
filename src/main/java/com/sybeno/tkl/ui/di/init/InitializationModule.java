/*
 * Builds the objects of the startup sequence: the splash screen, the application loader, the
 * splash screen's minimal duration and its listener. Each method only passes its arguments to a
 * constructor, chooses a constant, or returns an argument unchanged. The loader is also supplied
 * as the splash screen listener.
 */
package com.sybeno.tkl.ui.di.init;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.sybeno.tkl.service.api.PreferencesRepository;
import com.sybeno.tkl.service.api.domain.Language;
import com.sybeno.tkl.ui.application.ApplicationLoader;
import com.sybeno.tkl.ui.application.ApplicationLoaderListener;
import com.sybeno.tkl.ui.assets.ResourceManager;
import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.music.BackgroundMusicPlayer;
import com.sybeno.tkl.ui.splash.SplashScreen;
import com.sybeno.tkl.ui.splash.SplashScreenListener;

public class InitializationModule {
    SplashScreen splashScreen(
            Application application,
            SpriteBatch spriteBatch,
            SplashScreenListener splashScreenListener,
            float minimalSplashScreenDurationInSeconds,
            Language nativeLanguage,
            ResourceManager resourceManager,
            ResourceProvider resourceProvider,
            String appLogoResourceName) {
        // Every argument is passed on in the same order, so the minimal duration this receives is
        // whatever float the graph binds for that parameter.
        return new SplashScreen(application, spriteBatch, splashScreenListener, minimalSplashScreenDurationInSeconds, nativeLanguage, resourceManager, resourceProvider, appLogoResourceName);
    }

    ApplicationLoader applicationLoader(
            Application application,
            ResourceManager resourceManager,
            ResourceProvider resourceProvider,
            PreferencesRepository preferencesRepository,
            BackgroundMusicPlayer backgroundMusicPlayer,
            ApplicationLoaderListener applicationLoaderListener) {
        return new ApplicationLoader(application, resourceManager, resourceProvider, preferencesRepository, backgroundMusicPlayer, applicationLoaderListener);
    }

    float minimalSplashScreenDurationInSeconds(boolean skipSplashScreenMinimalDuration) {
        // A true flag gives 0 seconds, so no minimum applies, and false gives a fixed 3 seconds.
        return skipSplashScreenMinimalDuration ? 0f : 3f;
    }

    SplashScreenListener splashScreenListener(ApplicationLoader applicationLoader) {
        // Returns the given loader itself rather than a wrapper, so ApplicationLoader must
        // implement SplashScreenListener for this to compile.
        return applicationLoader;
    }
}
