/*
 * Builds a dependency sub-graph that wraps AppsCommonApplicationSgd and adds payment handling to
 * it. Nearly every definition the host supplies through Provided is passed straight to the inner
 * graph. The two payment-related entries, paymentManager and inAppPurchaseInfoRepository, point at
 * Once definitions built in this class instead. Those definitions in turn require
 * mustAutoRestorePurchases and isPaidContentAvailableRepository from the inner graph, so the two
 * graphs depend on each other. Each Once object is created on its first request and reused after
 * that.
 */
package com.sybeno.tkl.apps.common

import com.badlogic.gdx.Application
import com.badlogic.gdx.Preferences
import com.badlogic.gdx.pay.PurchaseManager
import com.sybeno.tkl.apps.free.PreferenceInAppPurchaseInfoRepository
import com.sybeno.tkl.apps.free.PurchaseManagerConfigurator
import com.sybeno.tkl.apps.free.payment.TklGdxPayOrActivationCodePaymentManager
import com.sybeno.tkl.service.api.iap.IsPaidContentAvailableRepository
import com.sybeno.tkl.service.api.network.NetworkStateRegistry
import com.sybeno.tkl.service.impl.in_app_purchase.InAppPurchaseInfoRepository
import com.sybeno.tkl.ui.di.CanMakePayments
import org.ooverkommelig.Definition
import org.ooverkommelig.ObjectGraphConfiguration
import org.ooverkommelig.Once
import org.ooverkommelig.SubGraphDefinition
import org.ooverkommelig.req

/**
 * The configuration defaults to a fresh ObjectGraphConfiguration. The provided definitions feed
 * both the inner graph and the two payment definitions below.
 */
class AppsCommonWithPaymentManagerApplicationSgd(provided: Provided, objectGraphConfiguration : ObjectGraphConfiguration = ObjectGraphConfiguration())
    : SubGraphDefinition(objectGraphConfiguration) {

    /**
     * Registering the inner graph with add makes it part of this graph. Its anonymous Provided
     * object passes through each of the host's definitions except two, which are replaced by this
     * class's own objects.
     */
    val appsCommonApplicationSgd: AppsCommonApplicationSgd = add(AppsCommonApplicationSgd(object : AppsCommonApplicationSgd.Provided {
        override fun assetManager(): Definition = provided.assetManager()
        override fun resourceProvider(): Definition = provided.resourceProvider()
        override fun adultMenuItemProvider(): Definition = provided.adultMenuItemProvider()
        override fun spriteBatch(): Definition = provided.spriteBatch()
        override fun learningLanguageRepository(): Definition = provided.learningLanguageRepository()
        override fun resourceManager(): Definition = provided.resourceManager()
        override fun contributorLineActorFactory(): Definition = provided.contributorLineActorFactory()
        override fun aboutButtonsProvider(): Definition = provided.aboutButtonsProvider()
        override fun facebookUrl(): Definition = provided.facebookUrl()
        override fun trackingService(): Definition = provided.trackingService()
        override fun shader() = provided.shader()

        override fun openglContext(): Definition = provided.openglContext()
        override fun interfaceBundleFactory(): Definition = provided.interfaceBundleFactory()
        override fun audio(): Definition = provided.audio()
        // The inner graph gets the payment manager built here, not one from the host. The property
        // is only read when the inner graph calls this method.
        override fun paymentManager(): Definition = paymentManager
        // This is the same preference-backed repository that paymentManager requires, so the inner
        // graph and the payment manager share one instance.
        override fun inAppPurchaseInfoRepository(): Definition = preferencePurchaseInfoRepository
        override fun mustShowAppStoreRateButtonOnSorryScreen(): Definition
                = provided.mustShowAppStoreRateButtonOnSorryScreen()

        override fun shareComponent(): Definition = provided.shareComponent()
        override fun maxAgeToShowProvider(): Definition = provided.maxAgeToShowProvider()
        override fun files(): Definition = provided.files()
        override fun changeLearningLanguageService(): Definition = provided.changeLearningLanguageService()
        override fun changeNativeLanguageService(): Definition = provided.changeNativeLanguageService()
        override fun application(): Definition = provided.application()
        override fun appIdentity(): Definition = provided.appIdentity()
        override fun idleListenerRegistry(): Definition = provided.idleListenerRegistry()
        override fun deviceIdentifierProvider(): Definition = provided.deviceIdentifierProvider()
        override fun graphics(): Definition = provided.graphics()
        override fun preferences(): Definition = provided.preferences()
        override fun isParentalGateProtectionEnabled(): Definition = provided.isParentalGateProtectionEnabled()
        override fun nativeLanguageRepository(): Definition = provided.nativeLanguageRepository()
        override fun activityIndicator(): Definition = provided.activityIndicator()
        override fun networkStateRegistry(): Definition = provided.networkStateRegistry()
        override fun rateComponent(): Definition = provided.rateComponent()
        override fun mustShowAdultsMenu(): Definition = provided.mustShowAdultsMenu()
        override fun notificationScheduler(): Definition = provided.notificationScheduler()
        override fun popupStack(): Definition = provided.popupStack()
        override fun backgroundMusicPlayer(): Definition = provided.backgroundMusicPlayer()
        override fun purchaseNotAvailableKey(): Definition = provided.purchaseNotAvailableKey()
        override fun preferencesRepository(): Definition = provided.preferencesRepository()
        override fun startupDisposables(): Definition = provided.startupDisposables()
        override fun backLinkInfo(): Definition =  provided.backLinkInfo()
        override fun rateUsDialogPolicy(): Definition = provided.rateUsDialogPolicy()
        override fun clock(): Definition = provided.clock()
        override fun timer(): Definition = provided.timer()
        override fun isInPresentationMode(): Definition = provided.isInPresentationMode()
        override fun appUsageDuration(): Definition = provided.appUsageDuration()
        override fun launchOperation(): Definition = provided.launchOperation()
        override fun loadingScreenFactory(): Definition = provided.loadingScreenFactory()
        override fun screenCloserHolder(): Definition = provided.screenCloserHolder()
        override fun platformSpecificVersionRepository(): Definition = provided.platformSpecificVersionRepository()
        override fun notificationTokenHolder(): Definition = provided.notificationTokenHolder()
        override fun notificationPermissionManager(): Definition = provided.notificationPermissionManager()
        override fun screenMultiplexer(): Definition = provided.screenMultiplexer()
        override fun appLogoResourceName(): Definition = provided.appLogoResourceName()
        override fun screenDisplay(): Definition = provided.screenDisplay()
        // paymentManager also requires this definition directly, so both graphs resolve the same
        // host definition.
        override fun canMakePayments(): Definition = provided.canMakePayments()
    }))

    /**
     * The payment manager is built from nine values. They come from this graph (the purchase info
     * repository), from the inner graph (auto-restore flag, paid-content repository) and from the
     * host. Each value is fetched with req and cast to its expected type. The listener definition
     * is cast to an Iterable and copied into a list with toList.
     */
    val paymentManager by Once {
        TklGdxPayOrActivationCodePaymentManager(
                req(preferencePurchaseInfoRepository) as InAppPurchaseInfoRepository,
                req(appsCommonApplicationSgd.mustAutoRestorePurchases) as Boolean,
                req(provided.purchaseManagerConfigurator()) as PurchaseManagerConfigurator,
                req(provided.canMakePayments()) as CanMakePayments,
                (req(provided.paymentEventListeners()) as Iterable<Nothing>).toList(),
                req(provided.networkStateRegistry()) as NetworkStateRegistry,
                req(provided.application()) as Application,
                req(provided.purchaseManager()) as PurchaseManager,
                req(appsCommonApplicationSgd.isPaidContentAvailableRepository) as IsPaidContentAvailableRepository)
    }
    /**
     * The repository is built from the host's preferences, the purchase manager configurator and
     * the platform type read from the Application. paymentManager and the inner graph both use it.
     */
    val preferencePurchaseInfoRepository by Once {
        PreferenceInAppPurchaseInfoRepository(req(provided.preferences()) as Preferences, req(provided.purchaseManagerConfigurator()) as PurchaseManagerConfigurator, (req(provided.application()) as Application).type)
    }

    /**
     * Lists everything the host must supply. The inner graph receives most of these entries
     * unchanged. purchaseManagerConfigurator, purchaseManager and paymentEventListeners are used
     * only by the two payment definitions in this class. The inner graph's paymentManager and
     * inAppPurchaseInfoRepository are not listed here, because this class builds them itself.
     */
    interface Provided {
        fun assetManager(): Definition
        fun resourceProvider(): Definition
        fun adultMenuItemProvider(): Definition
        fun spriteBatch(): Definition
        fun learningLanguageRepository(): Definition
        fun resourceManager(): Definition
        fun contributorLineActorFactory(): Definition
        fun aboutButtonsProvider(): Definition
        fun facebookUrl(): Definition
        fun trackingService(): Definition
        fun shader(): Definition
        fun openglContext(): Definition
        fun interfaceBundleFactory(): Definition
        fun audio(): Definition
        fun mustShowAppStoreRateButtonOnSorryScreen(): Definition
        fun shareComponent(): Definition
        fun maxAgeToShowProvider(): Definition
        fun files(): Definition
        fun changeLearningLanguageService(): Definition
        fun changeNativeLanguageService(): Definition
        fun application(): Definition
        fun appIdentity(): Definition
        fun idleListenerRegistry(): Definition
        fun deviceIdentifierProvider(): Definition
        fun graphics(): Definition
        fun preferences(): Definition
        fun isParentalGateProtectionEnabled(): Definition
        fun nativeLanguageRepository(): Definition
        fun activityIndicator(): Definition
        fun networkStateRegistry(): Definition
        fun rateComponent(): Definition
        fun mustShowAdultsMenu(): Definition
        fun notificationScheduler(): Definition
        fun notificationTokenHolder(): Definition
        fun screenCloserHolder(): Definition
        fun popupStack(): Definition
        fun backgroundMusicPlayer(): Definition
        fun purchaseNotAvailableKey(): Definition
        fun preferencesRepository(): Definition
        fun startupDisposables(): Definition
        fun backLinkInfo(): Definition
        fun rateUsDialogPolicy(): Definition
        fun clock(): Definition
        fun timer(): Definition
        fun appUsageDuration(): Definition
        fun isInPresentationMode(): Definition
        fun launchOperation(): Definition
        fun loadingScreenFactory(): Definition
        fun appLogoResourceName(): Definition
        fun platformSpecificVersionRepository(): Definition
        fun canMakePayments(): Definition
        /**
         * Both paymentManager and preferencePurchaseInfoRepository require this definition.
         */
        fun purchaseManagerConfigurator(): Definition
        fun purchaseManager(): Definition
        /**
         * This must resolve to an Iterable, because paymentManager casts it to one and copies it
         * into a list.
         */
        fun paymentEventListeners(): Definition
        fun notificationPermissionManager(): Definition
        fun screenMultiplexer(): Definition
        fun screenDisplay(): Definition
    }
}
