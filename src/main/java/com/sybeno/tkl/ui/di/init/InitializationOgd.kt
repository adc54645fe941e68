/*
 * Top-level object graph for application start-up. It adds one InitializationSgd sub-graph and
 * feeds it each definition it needs by forwarding the matching method of this graph's own
 * Provided. The resulting SplashScreen is exposed through Graph. Callers supply the ten external
 * definitions and then obtain the splash screen from a Graph instance.
 */
package com.sybeno.tkl.ui.di.init

import com.sybeno.tkl.ui.splash.SplashScreen
import org.ooverkommelig.Definition
import org.ooverkommelig.ObjectGraphConfiguration
import org.ooverkommelig.ObjectGraphDefinition
import org.ooverkommelig.req

class InitializationOgd(provided: Provided, objectGraphConfiguration: ObjectGraphConfiguration) :
    ObjectGraphDefinition(objectGraphConfiguration) {

    /**
     * The ten external definitions the caller must supply; they match InitializationSgd.Provided,
     * so each one is forwarded one to one.
     */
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

    inner class Graph : DefinitionObjectGraph() {
        /**
         * Resolves the sub-graph's splashScreen definition, the only object this graph exposes.
         */
        val splashScreen: SplashScreen get() = req(initializationSgd.splashScreen)
    }

    /**
     * Registered through add so that the sub-graph's definitions belong to this graph.
     */
    val initializationSgd: InitializationSgd = add(
        InitializationSgd(object : InitializationSgd.Provided {
            override fun appLogoResourceName(): Definition = provided.appLogoResourceName()
            override fun application(): Definition = provided.application()
            override fun applicationLoaderListener(): Definition = provided.applicationLoaderListener()
            override fun backgroundMusicPlayer(): Definition = provided.backgroundMusicPlayer()
            override fun mustSkipSplashScreen(): Definition = provided.mustSkipSplashScreen()
            override fun nativeLanguage(): Definition = provided.nativeLanguage()
            override fun preferencesRepository(): Definition = provided.preferencesRepository()
            override fun resourceManager(): Definition = provided.resourceManager()
            override fun resourceProvider(): Definition = provided.resourceProvider()
            override fun spriteBatch(): Definition = provided.spriteBatch()
        })
    )
}
