/*
 * Defines the top-level object graph for the Android main part of the app. It takes every
 * definition it needs from a Provided object supplied by its creator and hands each one,
 * unchanged, to a single AndroidCommonMainSgd sub-graph. The Graph inner class exposes this
 * definition as a MainObjectGraph. Its only operation resolves the TeachKidsLanguageApplication
 * two sub-graph levels down, inside appsCommonWithPaymentManagerApplicationSgd and then
 * appsCommonApplicationSgd. No service object is constructed in this class; the sub-graph
 * definitions build them when req resolves them.
 */
package com.sybeno.tkl.androidcommon.common.di.main

import com.sybeno.tkl.ui.application.TeachKidsLanguageApplication
import com.sybeno.tkl.ui.di.main.MainObjectGraph
import org.ooverkommelig.Definition
import org.ooverkommelig.ObjectGraphConfiguration
import org.ooverkommelig.ObjectGraphDefinition
import org.ooverkommelig.req

/**
 * The configuration defaults to a fresh ObjectGraphConfiguration and goes only to the base
 * definition; the sub-graph below is constructed without it, so it uses its own default
 * configuration.
 */
class AndroidCommonMainOgd(
    provided: Provided,
    objectGraphConfiguration: ObjectGraphConfiguration = ObjectGraphConfiguration())
    : ObjectGraphDefinition(objectGraphConfiguration) {

    /**
     * Passed to add to register it as a sub-graph of this definition. The anonymous Provided
     * forwards each of its forty methods to the same-named method of the outer provided, so both
     * Provided interfaces must be changed together whenever a definition is added or removed.
     */
    val androidCommonMainSgd = add(
        AndroidCommonMainSgd(
            object : AndroidCommonMainSgd.Provided {
                // Every override in this object returns the creator's definition as is; none
                // wraps, caches or substitutes a value.
                override fun appLogoResourceName() = provided.appLogoResourceName()
                override fun facebookUrl() = provided.facebookUrl()
                override fun graphics() = provided.graphics()
                override fun appUsageDuration() = provided.appUsageDuration()
                override fun application() = provided.application()
                override fun launchOperation() = provided.launchOperation()
                override fun launcherActivity() = provided.launcherActivity()
                override fun notificationTokenHolder() = provided.notificationTokenHolder()
                override fun openglContext() = provided.openglContext()
                override fun resourceProvider() = provided.resourceProvider()
                override fun trackingService() = provided.trackingService()
                override fun assetManager() = provided.assetManager()
                override fun resourceManager() = provided.resourceManager()
                override fun clock() = provided.clock()
                override fun timer() = provided.timer()
                override fun files() = provided.files()
                override fun isInPresentationMode() = provided.isInPresentationMode()
                override fun nativeLanguageRepository() = provided.nativeLanguageRepository()
                override fun learningLanguageRepository() = provided.learningLanguageRepository()
                override fun isParentalGateProtectionEnabled() = provided.isParentalGateProtectionEnabled()
                override fun idleListenerRegistry() = provided.idleListenerRegistry()
                override fun screenDisplayConfigurator() = provided.screenDisplayConfigurator()
                override fun interfaceBundleFactory() = provided.interfaceBundleFactory()
                override fun preferences() = provided.preferences()
                override fun preferencesRepository() = provided.preferencesRepository()
                override fun loadingScreenFactory() = provided.loadingScreenFactory()
                override fun shader() = provided.shader()
                override fun screenDisplay() = provided.screenDisplay()
                override fun popupStack() = provided.popupStack()
                override fun screenMultiplexer() = provided.screenMultiplexer()
                override fun audio() = provided.audio()
                override fun appIdentity() = provided.appIdentity()
                override fun spriteBatch() = provided.spriteBatch()
                override fun screenCloserHolder() = provided.screenCloserHolder()
                override fun changeNativeLanguageService() = provided.changeNativeLanguageService()
                override fun changeLearningLanguageService() = provided.changeLearningLanguageService()
                override fun backgroundMusicPlayer() = provided.backgroundMusicPlayer()
                override fun startupDisposables() = provided.startupDisposables()
                override fun backLinkInfo() = provided.backLinkInfo()
                override fun applicationId() = provided.applicationId()
            }))

    /**
     * Definitions this graph needs from its creator. Each is an untyped Definition, so the compiler
     * does not check here what type of object it yields.
     */
    interface Provided {
        fun appLogoResourceName(): Definition
        fun facebookUrl(): Definition
        fun graphics(): Definition
        fun appUsageDuration(): Definition
        fun application(): Definition
        fun launchOperation(): Definition
        fun launcherActivity(): Definition
        fun notificationTokenHolder(): Definition
        fun openglContext(): Definition
        fun resourceProvider(): Definition
        fun trackingService(): Definition
        fun assetManager(): Definition
        fun resourceManager(): Definition
        fun clock(): Definition
        fun timer(): Definition
        fun files(): Definition
        fun isInPresentationMode(): Definition
        fun nativeLanguageRepository(): Definition
        fun learningLanguageRepository(): Definition
        fun isParentalGateProtectionEnabled(): Definition
        fun idleListenerRegistry(): Definition
        fun screenDisplayConfigurator(): Definition
        fun interfaceBundleFactory(): Definition
        fun preferences(): Definition
        fun preferencesRepository(): Definition
        fun loadingScreenFactory(): Definition
        fun shader(): Definition
        fun screenDisplay(): Definition
        fun popupStack(): Definition
        fun screenMultiplexer(): Definition
        fun audio(): Definition
        fun appIdentity(): Definition
        fun spriteBatch(): Definition
        fun screenCloserHolder(): Definition
        fun changeNativeLanguageService(): Definition
        fun changeLearningLanguageService(): Definition
        fun backgroundMusicPlayer(): Definition
        fun startupDisposables(): Definition
        fun backLinkInfo(): Definition
        fun applicationId(): Definition
    }

    /**
     * Being an inner class, Graph reaches androidCommonMainSgd of its enclosing definition, which
     * is how the lookup below finds the nested sub-graphs.
     */
    inner class Graph : ObjectGraphDefinition.DefinitionObjectGraph(), MainObjectGraph {
        /**
         * req resolves the definition held by appsCommonApplicationSgd, so the application object
         * is built by that sub-graph and only returned here.
         */
        override fun getTeachKidsLanguageApplication(): TeachKidsLanguageApplication =
            req(androidCommonMainSgd.appsCommonWithPaymentManagerApplicationSgd
                .appsCommonApplicationSgd.teachKidsLanguageApplication)
    }
}
