/*
 * Wires the Android-specific services of the app into the shared application sub-graph. It
 * registers one AppsCommonWithPaymentManagerApplicationSgd and gives it a Provided object. For
 * each definition, that object either forwards one from this graph's own Provided or returns one
 * declared here. The ones declared here include the billing manager, the share and rate
 * components, notification scheduling and the payment event listeners. Several definitions here
 * read values back out of the sub-graph's appsCommonApplicationSgd, so the two graphs depend on
 * each other in both directions. Every object comes from req and is cast to the type its
 * constructor expects, so a definition of the wrong type fails only at run time with
 * ClassCastException.
 */
package com.sybeno.tkl.androidcommon.common.di.main

import android.content.Context
import android.content.res.XmlResourceParser
import android.os.Build
import android.os.Handler
import android.provider.Settings
import com.badlogic.gdx.Application
import com.badlogic.gdx.backends.android.AndroidApplication
import com.badlogic.gdx.pay.android.googlebilling.PurchaseManagerGoogleBilling
import com.facebook.appevents.AppEventsLogger
import com.sybeno.teachkidslanguage.androidcommon.tklfree.R
import com.sybeno.tkl.androidcommon.common.AbstractAndroidLauncherActivity
import com.sybeno.tkl.androidcommon.common.version.AndroidFlavorAppendingVersionRepository
import com.sybeno.tkl.androidcommon.connected.AndroidRateComponent
import com.sybeno.tkl.androidcommon.connected.AndroidShareComponent
import com.sybeno.tkl.androidcommon.connected.social.FacebookPurchaseReportingEventListener
import com.sybeno.tkl.androidcommon.notification.AndroidAlarmScheduler
import com.sybeno.tkl.androidcommon.notification.AndroidNotificationPermissionManager
import com.sybeno.tkl.androidcommon.tklfree.AndroidPlayStoreParameterRepository
import com.sybeno.tkl.androidcommon.tklfree.AndroidPurchaseManagerConfigurator
import com.sybeno.tkl.apps.common.AppsCommonApplicationSgd
import com.sybeno.tkl.apps.common.AppsCommonWithPaymentManagerApplicationSgd
import com.sybeno.tkl.apps.free.PreferenceInAppPurchaseInfoRepository
import com.sybeno.tkl.service.api.LanguageLocalizer
import com.sybeno.tkl.service.api.PreferencesRepository
import com.sybeno.tkl.service.api.activation.CodeActivationManager
import com.sybeno.tkl.service.api.activation.DeviceIdentifierProvider
import com.sybeno.tkl.service.api.iap.IsPaidContentAvailableRepository
import com.sybeno.tkl.service.api.iap.PaymentEventListener
import com.sybeno.tkl.service.api.iap.Purchasable
import com.sybeno.tkl.service.api.language.ChangeLearningLanguageListenerRegistry
import com.sybeno.tkl.service.api.language.ChangeNativeLanguageListenerRegistry
import com.sybeno.tkl.service.api.language.NativeLanguageRepository
import com.sybeno.tkl.service.api.notification.NotificationGrantedHolder
import com.sybeno.tkl.service.api.notification.NotificationPermissionManager
import com.sybeno.tkl.service.api.tracking.TrackingPaymentEventListener
import com.sybeno.tkl.service.api.tracking.TrackingService
import com.sybeno.tkl.service.api.usage.AppUsageDuration
import com.sybeno.tkl.service.api.version.VersionRepository
import com.sybeno.tkl.standard.library.UpdatableHolder
import com.sybeno.tkl.ui.assets.ResourceProvider
import com.sybeno.tkl.ui.category.ConnectedRateUsDialogPolicy
import com.sybeno.tkl.ui.commons.indicators.NoOpActivityIndicator
import com.sybeno.tkl.ui.di.DeviceCanAlwaysMakePayments
import com.sybeno.tkl.ui.music.BackgroundMusicPlayer
import com.sybeno.tkl.ui.parent.menu.ConnectedAdultMenuItemProvider
import com.sybeno.tkl.ui.parent.various.ClickableUrlsContributorLineActorFactory
import com.sybeno.tkl.ui.parent.various.ConnectedAboutButtonsProvider
import com.sybeno.tkl.ui.screen.ForMusiclessScreensMusicDisablingListener
import com.sybeno.tkl.ui.screen.ScreenDisplayConfigurator
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Provider
import org.ooverkommelig.Always
import org.ooverkommelig.Definition
import org.ooverkommelig.ObjectGraphConfiguration
import org.ooverkommelig.Once
import org.ooverkommelig.SubGraphDefinition
import org.ooverkommelig.req

class AndroidCommonMainSgd(provided: Provided, objectGraphConfiguration: ObjectGraphConfiguration = ObjectGraphConfiguration()) : SubGraphDefinition(objectGraphConfiguration) {
    /**
     * Holds the same forty definitions as AndroidCommonMainOgd.Provided, in a different order; all
     * are untyped Definitions and are cast where they are used.
     */
    interface Provided {
        fun launchOperation(): Definition
        fun popupStack(): Definition
        fun screenMultiplexer(): Definition
        fun spriteBatch(): Definition
        fun isInPresentationMode(): Definition
        fun timer(): Definition
        fun shader(): Definition
        fun screenDisplay(): Definition
        fun files(): Definition
        fun graphics(): Definition
        fun assetManager(): Definition
        fun resourceManager(): Definition
        fun audio(): Definition
        fun preferences(): Definition
        fun openglContext(): Definition
        fun application(): Definition
        fun backLinkInfo(): Definition
        fun idleListenerRegistry(): Definition
        fun launcherActivity(): Definition
        fun screenCloserHolder(): Definition
        fun notificationTokenHolder(): Definition
        fun preferencesRepository(): Definition
        fun isParentalGateProtectionEnabled(): Definition
        fun clock(): Definition
        fun backgroundMusicPlayer(): Definition
        fun learningLanguageRepository(): Definition
        fun nativeLanguageRepository(): Definition
        fun interfaceBundleFactory(): Definition
        fun resourceProvider(): Definition
        fun loadingScreenFactory(): Definition
        fun screenDisplayConfigurator(): Definition
        fun applicationId(): Definition
        fun appIdentity(): Definition
        fun changeLearningLanguageService(): Definition
        fun changeNativeLanguageService(): Definition
        fun appUsageDuration(): Definition
        fun facebookUrl(): Definition
        fun appLogoResourceName(): Definition
        fun startupDisposables(): Definition
        fun trackingService(): Definition
    }
    /**
     * Overrides that name a property of this class return a definition declared further down; all
     * others forward this graph's provided definition unchanged.
     */
    val appsCommonWithPaymentManagerApplicationSgd: AppsCommonWithPaymentManagerApplicationSgd = add( AppsCommonWithPaymentManagerApplicationSgd(object : AppsCommonWithPaymentManagerApplicationSgd.Provided {
        override fun shader() = provided.shader()
        override fun idleListenerRegistry() = provided.idleListenerRegistry()
        override fun startupDisposables() = provided.startupDisposables()
        override fun isInPresentationMode() = provided.isInPresentationMode()
        override fun resourceProvider() = provided.resourceProvider()
        override fun mustShowAppStoreRateButtonOnSorryScreen() = mustShowAppStoreRateButtonOnSorryScreen
        // The sub-graph's purchaseNotAvailableKey is served by the property
        // purchasesNotAvailableKey.
        override fun purchaseNotAvailableKey() = purchasesNotAvailableKey
        override fun screenCloserHolder() = provided.screenCloserHolder()
        override fun launchOperation() = provided.launchOperation()

        override fun activityIndicator() = activityIndicator
        override fun clock() = provided.clock()
        override fun application() = provided.application()
        override fun assetManager() = provided.assetManager()
        override fun files() = provided.files()
        override fun audio() = provided.audio()
        // The sub-graph gets the very registry object that the launcher activity registers as its
        // connectivity receiver, not a separate one.
        override fun networkStateRegistry() = androidNetworkStateRegistry
        override fun openglContext() = provided.openglContext()
        override fun backLinkInfo() = provided.backLinkInfo()
        override fun deviceIdentifierProvider() = deviceIdentifierProvider
        override fun maxAgeToShowProvider() = maxAgeOfTestResultsToShow
        override fun canMakePayments() = canMakePayments
        override fun preferencesRepository() = provided.preferencesRepository()
        override fun popupStack() = provided.popupStack()
        override fun platformSpecificVersionRepository() = androidVersionRepository
        override fun shareComponent() = shareComponent
        override fun preferences() = provided.preferences()
        override fun rateComponent() = rateComponent
        override fun adultMenuItemProvider() = adultMenuItemProvider
        override fun mustShowAdultsMenu() = mustShowAdultsMenu
        override fun appLogoResourceName() = provided.appLogoResourceName()
        override fun spriteBatch() = provided.spriteBatch()
        override fun rateUsDialogPolicy() = rateUsDialogPolicy
        override fun purchaseManagerConfigurator() = purchaseConfigurator
        override fun purchaseManager() = purchaseManager
        override fun paymentEventListeners() = paymentEventListeners
        override fun notificationPermissionManager() = notificationPermissionManager
        override fun changeNativeLanguageService() = provided.changeNativeLanguageService()
        override fun changeLearningLanguageService() = provided.changeLearningLanguageService()
        // The sub-graph's notificationScheduler is served by the notificationHandler definition,
        // an AndroidAlarmScheduler.
        override fun notificationScheduler() = notificationHandler

        override fun learningLanguageRepository() = provided.learningLanguageRepository()
        override fun nativeLanguageRepository() = provided.nativeLanguageRepository()
        override fun graphics() = provided.graphics()
        override fun appUsageDuration() = provided.appUsageDuration()
        override fun facebookUrl() = provided.facebookUrl()
        override fun interfaceBundleFactory() = provided.interfaceBundleFactory()
        override fun isParentalGateProtectionEnabled() = provided.isParentalGateProtectionEnabled()
        override fun backgroundMusicPlayer() = provided.backgroundMusicPlayer()
        override fun loadingScreenFactory() = provided.loadingScreenFactory()
        override fun notificationTokenHolder() = provided.notificationTokenHolder()
        override fun contributorLineActorFactory() = contributorLineActorFactory
        override fun resourceManager() = provided.resourceManager()
        override fun screenDisplay() = provided.screenDisplay()
        override fun trackingService() = provided.trackingService()
        override fun timer() = provided.timer()
        override fun screenMultiplexer() = provided.screenMultiplexer()
        override fun aboutButtonsProvider() = aboutButtonsProvider
        override fun appIdentity() = provided.appIdentity()
    }))

    val activityIndicator by Once { NoOpActivityIndicator() }

    /**
     * Reads the launcher activity's lateinit field, so it must be resolved only after that field
     * is assigned; the cast fails if the launcher is not an AbstractAndroidLauncherActivity.
     */
    val androidNetworkStateRegistry by Always { (provided.launcherActivity().req() as AbstractAndroidLauncherActivity).androidNetworkStateRegistry }

    /**
     * Private and requested nowhere else in this class, so wire and eager are what put it to use:
     * wire hands the created list to the screen display configurator.
     */
    private val screenSwitchListeners by Once {
        listOf(ForMusiclessScreensMusicDisablingListener(provided.preferencesRepository().req() as PreferencesRepository, provided.backgroundMusicPlayer().req() as BackgroundMusicPlayer))
    }.wire { (provided.screenDisplayConfigurator().req() as ScreenDisplayConfigurator).setScreenSwitchListeners(it) }.eager()

    val canMakePayments by Once { DeviceCanAlwaysMakePayments() }

    /**
     * Wraps the version repository of appsCommonApplicationSgd, using the launcher activity as
     * Context; this wrapper goes back to the same sub-graph as its
     * platformSpecificVersionRepository.
     */
    val androidVersionRepository by Once {  AndroidFlavorAppendingVersionRepository(provided.launcherActivity().req() as Context, appsCommonWithPaymentManagerApplicationSgd.appsCommonApplicationSgd.versionRepository.req() as VersionRepository)}

    /**
     * Fixed answers given to the sub-graph: here the app-store rate button is not shown on the
     * sorry screen.
     */
    val mustShowAppStoreRateButtonOnSorryScreen by Always { false }

    /**
     * A bundle key rather than display text; the sub-graph receives it through
     * purchaseNotAvailableKey.
     */
    val purchasesNotAvailableKey by Always { "purchase.purchasesNotAvailable" }

    val deviceIdentifierProvider by Once {
        val application = provided.application().req() as AndroidApplication
        object : DeviceIdentifierProvider {
            /**
             * optionalDeviceName returns either the setting or Build.MODEL, so the literal
             * "device" is used only when that result is null.
             */
            override fun provide(): String = optionalDeviceName() ?: "device"

            // Prefers the user-set device name, unless it is missing or a generic default.
            private fun optionalDeviceName(): String? {
                val deviceName = Settings.Global.getString(application.contentResolver, "device_name")
                // Example: an empty setting, "android" or "Android device" gives Build.MODEL,
                // while "Kitchen tablet" is returned as is; the comparison is case-sensitive, so
                // "ANDROID" is kept.
                return if (deviceName.isNullOrBlank() || deviceName == "android" || deviceName == "Android device") Build.MODEL else deviceName
            }
        }
    }

    val shareTitle by Once {
        val nativeLanguageRepository = provided.nativeLanguageRepository().req() as NativeLanguageRepository
        // The title is looked up on each get rather than once, so it follows whatever bundle the
        // repository holds at that moment.
        Provider<String> { nativeLanguageRepository.bundle.get("share.shareTitle") }
    }

    /**
     * Combines the share text provider from appsCommonApplicationSgd with the title provider
     * above; both are read lazily through Provider.
     */
    val shareComponent by Once { AndroidShareComponent(provided.application().req() as AndroidApplication, appsCommonWithPaymentManagerApplicationSgd.appsCommonApplicationSgd.shareText.req() as Provider<String>, shareTitle.req() as Provider<String>) }

    val rateComponent by Once { AndroidRateComponent(provided.applicationId().req() as String) }

    /**
     * Mixes values from the sub-graph, namely tracked URLs, paid-content state and code
     * activation, with the notification permission manager declared here.
     */
    val adultMenuItemProvider by Once {
        ConnectedAdultMenuItemProvider(
                appsCommonWithPaymentManagerApplicationSgd.appsCommonApplicationSgd.trackedWebsiteUrl.req() as Provider<String>,
                appsCommonWithPaymentManagerApplicationSgd.appsCommonApplicationSgd.trackedFacebookUrl.req() as Provider<String>,
                provided.nativeLanguageRepository().req() as NativeLanguageRepository,
                provided.application().req() as Application,
                appsCommonWithPaymentManagerApplicationSgd.appsCommonApplicationSgd.isPaidContentAvailableRepository.req() as IsPaidContentAvailableRepository,
                appsCommonWithPaymentManagerApplicationSgd.appsCommonApplicationSgd.codeActivationManager.req() as CodeActivationManager,
                    notificationPermissionManager.req() as NotificationPermissionManager
        )
    }

    /**
     * The adults menu is always offered to the sub-graph as visible.
     */
    val mustShowAdultsMenu by Always { true }

    val aboutButtonsProvider by Once { ConnectedAboutButtonsProvider(appsCommonWithPaymentManagerApplicationSgd.appsCommonApplicationSgd.trackedPrivacyUrl.req() as Provider<String>, appsCommonWithPaymentManagerApplicationSgd.appsCommonApplicationSgd.trackedWebsiteUrl.req() as Provider<String>) }

    val rateUsDialogPolicy by Once { ConnectedRateUsDialogPolicy() }

    val contributorLineActorFactory by Once { ClickableUrlsContributorLineActorFactory(provided.resourceProvider().req() as ResourceProvider) }

    val maxAgeOfTestResultsToShow by Once {
        // The purchase state is checked on every get: FOURTEEN_DAYS_IN_MILLIS when purchased,
        // otherwise TWENTY_FOUR_HOURS_IN_MILLIS.
        Provider<Long> {
            if ((appsCommonWithPaymentManagerApplicationSgd.preferencePurchaseInfoRepository.req() as PreferenceInAppPurchaseInfoRepository).isPurchased) {
                AppsCommonApplicationSgd.FOURTEEN_DAYS_IN_MILLIS
            } else AppsCommonApplicationSgd.TWENTY_FOUR_HOURS_IN_MILLIS
        }
    }

    // The billing manager is created on the main thread; the caller waits until it is available.
    val purchaseManager by Once {
        val application = provided.application().req() as AndroidApplication
        val mainThreadHandler = Handler(application.mainLooper)
        val latch = CountDownLatch(1)
        // The AtomicReference carries the instance from the main thread to the waiting thread; set
        // happens before countDown, so after await the get sees the new object.
        val purchaseManagerHolder = AtomicReference<PurchaseManagerGoogleBilling>()
        mainThreadHandler.post {
            purchaseManagerHolder.set(PurchaseManagerGoogleBilling(application))
            latch.countDown()
        }
        // Must be resolved on a thread other than the main thread, because await has no timeout
        // and the posted task can only run on the main looper.
        latch.await()
        purchaseManagerHolder.get()
    }

    val notificationPermissionManager by Once {
        AndroidNotificationPermissionManager(provided.application().req() as AndroidApplication)
    }

    val notificationHandler by Once {
        // The same permission manager object is also passed as the NotificationGrantedHolder, so
        // it has to implement both interfaces.
        val notificationHandler = AndroidAlarmScheduler(
                provided.application().req() as AndroidApplication,
                provided.nativeLanguageRepository().req() as NativeLanguageRepository,
                appsCommonWithPaymentManagerApplicationSgd.appsCommonApplicationSgd.askedForReviewNotificationSend.req() as UpdatableHolder<Boolean>,
                provided.appUsageDuration().req() as AppUsageDuration,
                appsCommonWithPaymentManagerApplicationSgd.appsCommonApplicationSgd.languageLocalizer.req() as LanguageLocalizer,
                appsCommonWithPaymentManagerApplicationSgd.appsCommonApplicationSgd.applicationName.req() as Provider<String>,
                notificationPermissionManager.req() as NotificationGrantedHolder,
                provided.changeLearningLanguageService().req() as ChangeLearningLanguageListenerRegistry,
                provided.changeNativeLanguageService().req() as ChangeNativeLanguageListenerRegistry)
        // initialize runs once, right after construction and before any user of this definition
        // receives the scheduler.
        notificationHandler.initialize()
        notificationHandler
    }

    val paymentEventListeners by Once {
        // All payment event listeners for the sub-graph in one list: tracking, the purchase
        // reporter below and the subscription-type forwarder taken from appsCommonApplicationSgd.
        listOf<PaymentEventListener>(
                TrackingPaymentEventListener(provided.trackingService().req() as TrackingService),
                facebookPurchaseReportingEventListener.req() as PaymentEventListener,
                appsCommonWithPaymentManagerApplicationSgd.appsCommonApplicationSgd.subscriptionTypeToTrackingServiceDefaultParameterForwarder.req() as PaymentEventListener)
    }

    val facebookPurchaseReportingEventListener by Once {
        // The event logger is built from the application used as Context.
        val logger = AppEventsLogger.newLogger(provided.application().req() as Context)
        FacebookPurchaseReportingEventListener(logger)
    }

    val purchaseConfigurator by Once {
        // Combines the purchasables below with the parameters read from the app_store XML resource
        // and the application id.
        val androidPlayStoreParameterRepository = AndroidPlayStoreParameterRepository(
                purchasables.req() as Collection<Purchasable>,
                resolvePlayStoreParameterXmlResourceParser(provided.application().req() as AndroidApplication),
                provided.applicationId().req() as String)
        AndroidPurchaseManagerConfigurator(androidPlayStoreParameterRepository)
    }

    /**
     * This list reaches AndroidPlayStoreParameterRepository only through purchaseConfigurator.
     */
    val purchasables by Once { listOf(Purchasable("level_1", 1, "blackboard"), Purchasable("level_1_months_6", 6, "book"), Purchasable("level_1_months_12", 12, "university-cap")) }
}

/**
 * Opens the app_store XML resource of the application; Resources.getXml throws
 * Resources.NotFoundException if the resource is missing.
 */
internal fun resolvePlayStoreParameterXmlResourceParser(application: AndroidApplication): XmlResourceParser = application.resources.getXml(R.xml.app_store)
