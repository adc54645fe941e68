/*
 * Sub-graph that builds the start-up objects: an ApplicationLoader, and a SplashScreen that
 * receives it together with a minimal display duration derived from the skip flag. Every other
 * input comes from Provided definitions and is resolved with req when each object is built.
 */
package com.sybeno.tkl.ui.di.init

import com.sybeno.tkl.ui.application.ApplicationLoader
import com.sybeno.tkl.ui.splash.SplashScreen
import org.ooverkommelig.Definition
import org.ooverkommelig.ObjectGraphConfiguration
import org.ooverkommelig.Once
import org.ooverkommelig.SubGraphDefinition
import org.ooverkommelig.req

class InitializationSgd(
    provided: Provided,
    objectGraphConfiguration: ObjectGraphConfiguration = ObjectGraphConfiguration()
) : SubGraphDefinition(objectGraphConfiguration) {

    interface Provided {
        fun appLogoResourceName(): Definition
        fun application(): Definition
        fun applicationLoaderListener(): Definition
        fun backgroundMusicPlayer(): Definition
        fun mustSkipSplashScreen(): Definition
        fun nativeLanguage(): Definition
        fun preferencesRepository(): Definition
        fun resourceManager(): Definition
        fun resourceProvider(): Definition
        fun spriteBatch(): Definition
    }

    val minimalSplashScreenDurationInSeconds by Once {
        // Zero when the splash screen must be skipped, otherwise three seconds; for example,
        // mustSkipSplashScreen true gives 0f.
        if (req(provided.mustSkipSplashScreen())) 0f else 3f
    }

    /**
     * Requires applicationLoader and the minimal duration from this graph, so resolving the screen
     * also builds the loader.
     */
    val splashScreen by Once {
        SplashScreen(
            req(provided.application()),
            req(provided.spriteBatch()),
            req(applicationLoader),
            req(minimalSplashScreenDurationInSeconds),
            req(provided.nativeLanguage()),
            req(provided.resourceManager()),
            req(provided.resourceProvider()),
            req(provided.appLogoResourceName())
        )
    }

    /**
     * The listener is reached only through Provided, and the splash screen receives this loader
     * rather than creating its own.
     */
    val applicationLoader by Once {
        ApplicationLoader(
            req(provided.application()),
            req(provided.resourceManager()),
            req(provided.resourceProvider()),
            req(provided.preferencesRepository()),
            req(provided.backgroundMusicPlayer()),
            req(provided.applicationLoaderListener())
        )
    }
}
