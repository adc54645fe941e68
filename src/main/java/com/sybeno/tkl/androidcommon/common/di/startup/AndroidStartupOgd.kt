/*
 * Assembles the Android startup object graph from three sub-graphs, a StartupSgd, a DevelopmentSgd
 * and an AndroidStartupSgd, each registered with add. Platform-specific definitions come in
 * through Provided. The anonymous Provided objects route each sub-graph's inputs either to those
 * host definitions or to definitions of a sibling sub-graph, so AndroidStartupSgd mostly receives
 * StartupSgd's definitions. The inner Graph resolves selected definitions with req and exposes
 * them as a StartupObjectGraph, including the main object graph that AndroidStartupSgd builds.
 * Sub-graphs read each other's fields only inside Provided methods, which is what lets them refer
 * to siblings declared later.
 */
package com.sybeno.tkl.androidcommon.common.di.startup

import com.badlogic.gdx.InputMultiplexer
import com.sybeno.tkl.androidcommon.common.AbstractAndroidLauncherActivity
import com.sybeno.tkl.androidcommon.common.di.main.AndroidCommonMainOgd
import com.sybeno.tkl.apps.common.di.DevelopmentSgd
import com.sybeno.tkl.apps.common.di.StartupSgd
import com.sybeno.tkl.standard.library.UpdatableHolder
import com.sybeno.tkl.ui.di.StartupObjectGraph
import com.sybeno.tkl.ui.di.init.InitializationDependencyDefinitions
import com.sybeno.tkl.ui.screen.WithLoadingScreenScreenDisplayImpl

import org.ooverkommelig.Definition
import org.ooverkommelig.ObjectGraphConfiguration
import org.ooverkommelig.ObjectGraphDefinition
import org.ooverkommelig.req

/**
 * objectGraphConfiguration defaults to a fresh ObjectGraphConfiguration and is passed to the base
 * definition; the sub-graph constructors below are called without one.
 */
class AndroidStartupOgd(
        private val provided: Provided,
        objectGraphConfiguration: ObjectGraphConfiguration = ObjectGraphConfiguration()
) : ObjectGraphDefinition(objectGraphConfiguration) {

    /**
     * Definitions the host must supply; each is forwarded unchanged to one or more sub-graphs,
     * trackingService goes to two of them, and androidLauncherActivity also backs
     * Graph.getApplication.
     */
    interface Provided {
        fun appUsageDuration(): Definition
        fun applicationId(): Definition
        fun launchOperation(): Definition
        fun androidLauncherActivity(): Definition
        fun deviceNotificationTokenHolder(): Definition
        fun trackingService(): Definition
        fun launchPreferencesRepository(): Definition
    }

    /**
     * Declared before startupSgd and developmentSgd, yet its Provided object refers to both. This
     * works because those properties are read only when a Provided method is called, not while
     * this initializer runs. If AndroidStartupSgd called one of these methods during its own
     * construction, startupSgd or developmentSgd would still be unset at that point.
     */
    val androidStartupSgd: AndroidStartupSgd = add(
            AndroidStartupSgd(
                    object : AndroidStartupSgd.Provided {

                        override fun appIdentity(): Definition =
                                startupSgd.appIdentity
                        override fun applicationId(): Definition =
                                provided.applicationId()
                        override fun appUsageDuration(): Definition =
                                provided.appUsageDuration()
                        override fun files(): Definition =
                                startupSgd.files
                        override fun timer(): Definition =
                                startupSgd.timer
                        override fun resourceManager(): Definition =
                                startupSgd.resourceManager
                        override fun assetManager(): Definition =
                                startupSgd.assetManager
                        override fun resourceProvider(): Definition =
                                startupSgd.resourceProvider
                        override fun openglContext(): Definition =
                                startupSgd.openGlContext
                        override fun graphics(): Definition =
                                startupSgd.graphics
                        override fun spriteBatch(): Definition =
                                startupSgd.spriteBatch
                        override fun shader(): Definition =
                                startupSgd.colorOverridingShader
                        override fun audio(): Definition =
                                startupSgd.audio
                        override fun startupDisposables(): Definition =
                                startupSgd.disposables
                        override fun isInPresentationMode(): Definition =
                                startupSgd.isInPresentationMode
                        override fun backgroundMusicPlayer(): Definition =
                                startupSgd.backgroundMusicPlayer
                        override fun appLogoResourceName(): Definition =
                                startupSgd.appLogoResourceName
                        override fun clock(): Definition =
                                startupSgd.clock
                        override fun preferences(): Definition =
                                startupSgd.preferences
                        override fun preferencesRepository(): Definition =
                                startupSgd.preferencesRepository
                        override fun loadingScreenFactory(): Definition =
                                startupSgd.loadingScreenFactory
                        override fun screenMultiplexer(): Definition =
                                startupSgd.screenInputMultiplexer
                        override fun screenDisplay(): Definition =
                                startupSgd.screenDisplay
                        // screenDisplay and screenDisplayConfigurator resolve to the same
                        // StartupSgd definition, so one definition fills both roles.
                        override fun screenDisplayConfigurator(): Definition =
                                startupSgd.screenDisplay
                        override fun launchOperation(): Definition =
                                provided.launchOperation()
                        override fun nativeLanguageRepository(): Definition =
                                startupSgd.nativeLanguageRepository
                        override fun learningLanguageRepository(): Definition =
                                startupSgd.learningLanguageRepository
                        override fun popupStack(): Definition =
                                startupSgd.popupStack
                        override fun launcherActivity(): Definition =
                                provided.androidLauncherActivity()
                        override fun interfaceBundleFactory(): Definition =
                                startupSgd.interfaceBundleFactory
                        // The repository definitions also serve as the change services, so
                        // whatever StartupSgd defines for each language repository is handed over
                        // for both roles.
                        override fun changeLearningLanguageService(): Definition =
                                startupSgd.learningLanguageRepository // TODO how to do this well?
                        override fun changeNativeLanguageService(): Definition =
                                startupSgd.nativeLanguageRepository // TODO how to do this well?
                        override fun screenCloserHolder(): Definition =
                                startupSgd.screenCloserHolder
                        override fun facebookUrl(): Definition =
                                startupSgd.facebookUrl
                        override fun trackingService(): Definition =
                                provided.trackingService()
                        override fun notificationTokenHolder(): Definition =
                                provided.deviceNotificationTokenHolder()
                        // Parental gate state comes from DevelopmentSgd, whose own default reads
                        // back into AndroidStartupSgd; the two sub-graphs refer to each other only
                        // through these deferred Provided calls.
                        override fun isParentalGateProtectionEnabled(): Definition =
                                developmentSgd.parentalGateProtectionEnabled
                        override fun idleListenerRegistry(): Definition =
                                startupSgd.idleListenerRegistry
                    }
            )
    )

    /**
     * Supplies most of AndroidStartupSgd's inputs, as well as the root input processor,
     * initialization definitions, screen display and screen closer holder that Graph exposes.
     */
    val startupSgd = add(
            StartupSgd(
                    object : StartupSgd.Provided {

                        // StartupSgd's application input is the launcher activity definition, the
                        // same one AndroidStartupSgd receives as launcherActivity and Graph
                        // returns from getApplication.
                        override fun application(): Definition =
                                provided.androidLauncherActivity()
                        // Whether the splash screen is skipped is decided by the development
                        // sub-graph.
                        override fun mustSkipSplashScreen(): Definition =
                                developmentSgd.skipSplashScreen
                        override fun launchPreferencesRepository(): Definition =
                                provided.launchPreferencesRepository()
                        override fun trackingService(): Definition =
                                provided.trackingService()
                    }
            )
    )

    /**
     * Initialized last; its default for parental gate protection is taken from AndroidStartupSgd,
     * which defines it as true.
     */
    val developmentSgd = add(
            DevelopmentSgd(
                    object : DevelopmentSgd.Provided {
                        override fun defaultEnabled(): Definition =
                                androidStartupSgd.defaultParentalGateProtectionEnabled
                    }
            )
    )

    /**
     * Runtime view of this definition: each getter resolves one definition through req, so it
     * returns whatever that definition produces for this graph instance. Being an inner class, it
     * reaches the sub-graph fields of the enclosing definition.
     */
    inner class Graph : DefinitionObjectGraph(), StartupObjectGraph {

        // The main graph is itself produced by a definition inside AndroidStartupSgd, which
        // resolves AndroidCommonMainOgd and creates its Graph.
        override fun mainObjectGraph(): AndroidCommonMainOgd.Graph =
                req(androidStartupSgd.mainObjectGraph)
        override fun getRootInputProcessor(): InputMultiplexer =
                req(startupSgd.rootInputProcessor)
        override fun initializationDependencyDefinitions(): InitializationDependencyDefinitions =
                req(startupSgd.initializationDependencyDefinitions)
        override fun getScreenDisplay(): WithLoadingScreenScreenDisplayImpl =
                req(startupSgd.screenDisplay)
        override fun getScreenCloserHolder(): UpdatableHolder<Runnable?> =
                req(startupSgd.screenCloserHolder)
        // Resolved straight from the host's Provided definition, not through a sub-graph.
        override fun getApplication(): AbstractAndroidLauncherActivity =
                req(provided.androidLauncherActivity())
    }
}
