/*
 * Defines the Android startup sub-graph that builds the common main object graph. Nearly all of
 * its Provided definitions are forwarded one-to-one into AndroidCommonMainOgd.Provided. It adds
 * its own back-link holder and the default for parental gate protection. mainOgd creates the main
 * definition from these forwards, and mainObjectGraph resolves it with req and instantiates its
 * Graph, which AndroidStartupOgd.Graph hands out as the main object graph.
 */
package com.sybeno.tkl.androidcommon.common.di.startup

import com.sybeno.tkl.androidcommon.common.di.main.AndroidCommonMainOgd
import com.sybeno.tkl.standard.library.SingletonUpdatableHolder
import com.sybeno.tkl.ui.applink.BackLinkInfo

import org.ooverkommelig.Definition
import org.ooverkommelig.ObjectGraphConfiguration
import org.ooverkommelig.Once
import org.ooverkommelig.SubGraphDefinition
import org.ooverkommelig.req

/**
 * The provided argument is not stored as a property; it is captured by the mainOgd lambda, the
 * only place it is read.
 */
class AndroidStartupSgd(
        provided: Provided,
        objectGraphConfiguration: ObjectGraphConfiguration = ObjectGraphConfiguration()
) : SubGraphDefinition(objectGraphConfiguration) {

    /**
     * Every member here is forwarded into AndroidCommonMainOgd.Provided under the same name,
     * except that launcherActivity also fills that interface's application. backLinkInfo is the
     * one main-graph input defined locally instead of being required here.
     */
    interface Provided {
        fun appIdentity(): Definition
        fun appUsageDuration(): Definition
        fun applicationId(): Definition
        fun files(): Definition
        fun timer(): Definition
        fun resourceManager(): Definition
        fun assetManager(): Definition
        fun resourceProvider(): Definition
        fun openglContext(): Definition
        fun graphics(): Definition
        fun spriteBatch(): Definition
        fun shader(): Definition
        fun audio(): Definition
        fun startupDisposables(): Definition
        fun isInPresentationMode(): Definition
        fun backgroundMusicPlayer(): Definition
        fun appLogoResourceName(): Definition
        fun clock(): Definition
        fun preferences(): Definition
        fun preferencesRepository(): Definition
        fun loadingScreenFactory(): Definition
        fun screenMultiplexer(): Definition
        fun screenDisplay(): Definition
        fun screenDisplayConfigurator(): Definition
        fun launchOperation(): Definition
        fun nativeLanguageRepository(): Definition
        fun learningLanguageRepository(): Definition
        fun popupStack(): Definition
        fun launcherActivity(): Definition
        fun interfaceBundleFactory(): Definition
        fun changeLearningLanguageService(): Definition
        fun changeNativeLanguageService(): Definition
        fun screenCloserHolder(): Definition
        fun facebookUrl(): Definition
        fun trackingService(): Definition
        fun notificationTokenHolder(): Definition
        fun isParentalGateProtectionEnabled(): Definition
        fun idleListenerRegistry(): Definition
    }

    /**
     * Main-graph input held locally: an updatable holder whose starting value is
     * BackLinkInfo(false, null, null), so anything reading it before an update sees those values.
     */
    val backLinkInfo by Once {SingletonUpdatableHolder(BackLinkInfo(false, null, null))}

    /**
     * Only source of the default for parental gate protection. AndroidStartupOgd passes it to
     * DevelopmentSgd as defaultEnabled, and DevelopmentSgd's resulting definition comes back here
     * as isParentalGateProtectionEnabled.
     */
    val defaultParentalGateProtectionEnabled by Once {
        true
    }

    /**
     * Builds the main object graph definition with a default ObjectGraphConfiguration; its
     * Provided object only forwards definition references and creates no objects itself.
     */
    val mainOgd by Once {
        AndroidCommonMainOgd(
                object : AndroidCommonMainOgd.Provided {
                    override fun appIdentity(): Definition =
                            provided.appIdentity()
                    override fun applicationId(): Definition =
                            provided.applicationId()
                    override fun appUsageDuration(): Definition =
                            provided.appUsageDuration()
                    override fun files(): Definition =
                            provided.files()
                    override fun timer(): Definition =
                            provided.timer()
                    override fun resourceManager(): Definition =
                            provided.resourceManager()
                    override fun assetManager(): Definition =
                            provided.assetManager()
                    override fun resourceProvider(): Definition =
                            provided.resourceProvider()
                    override fun openglContext(): Definition =
                            provided.openglContext()
                    override fun graphics(): Definition =
                            provided.graphics()
                    override fun spriteBatch(): Definition =
                            provided.spriteBatch()
                    override fun shader(): Definition =
                            provided.shader()
                    override fun audio(): Definition =
                            provided.audio()
                    override fun startupDisposables(): Definition =
                            provided.startupDisposables()
                    override fun isInPresentationMode(): Definition =
                            provided.isInPresentationMode()
                    override fun backgroundMusicPlayer(): Definition =
                            provided.backgroundMusicPlayer()
                    override fun appLogoResourceName(): Definition =
                            provided.appLogoResourceName()
                    override fun clock(): Definition =
                            provided.clock()
                    override fun preferences(): Definition =
                            provided.preferences()
                    override fun preferencesRepository(): Definition =
                            provided.preferencesRepository()
                    override fun loadingScreenFactory(): Definition =
                            provided.loadingScreenFactory()
                    override fun screenMultiplexer(): Definition =
                            provided.screenMultiplexer()
                    override fun screenDisplay(): Definition =
                            provided.screenDisplay()
                    override fun screenDisplayConfigurator(): Definition =
                            provided.screenDisplayConfigurator()
                    override fun launchOperation(): Definition =
                            provided.launchOperation()
                    override fun nativeLanguageRepository(): Definition =
                            provided.nativeLanguageRepository()
                    override fun learningLanguageRepository(): Definition =
                            provided.learningLanguageRepository()
                    override fun popupStack(): Definition =
                            provided.popupStack()
                    // Both application and launcherActivity of the main graph resolve to the same
                    // launcher activity definition from the caller.
                    override fun application(): Definition =
                            provided.launcherActivity()
                    override fun interfaceBundleFactory(): Definition =
                            provided.interfaceBundleFactory()
                    override fun changeLearningLanguageService(): Definition =
                            provided.changeLearningLanguageService()
                    override fun changeNativeLanguageService(): Definition =
                            provided.changeNativeLanguageService()
                    override fun screenCloserHolder(): Definition =
                            provided.screenCloserHolder()
                    override fun facebookUrl(): Definition =
                            provided.facebookUrl()
                    override fun trackingService(): Definition =
                            provided.trackingService()
                    override fun notificationTokenHolder(): Definition =
                            provided.notificationTokenHolder()
                    // The qualifier makes explicit that the outer sub-graph's holder definition is
                    // returned; this is the only input in this object not taken from provided.
                    override fun backLinkInfo(): Definition =
                            this@AndroidStartupSgd.backLinkInfo
                    override fun isParentalGateProtectionEnabled(): Definition =
                            provided.isParentalGateProtectionEnabled()
                    override fun idleListenerRegistry(): Definition =
                            provided.idleListenerRegistry()
                    override fun launcherActivity(): Definition =
                            provided.launcherActivity()
                }
        )
    }

    /**
     * Resolves mainOgd with req and creates its inner Graph.
     * AndroidStartupOgd.Graph.mainObjectGraph returns this value, so the main graph's definitions
     * are reached through it.
     */
    val mainObjectGraph by Once { req<AndroidCommonMainOgd>(mainOgd).Graph() }
}
