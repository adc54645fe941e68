/*
 * Dagger module that supplies the Android side of the main object graph. It adapts platform
 * objects (the launcher activity, the AndroidApplication and its main looper, Settings and Build)
 * to the app's service interfaces, and builds the Google Billing purchase manager and its Play
 * Store configuration from a fixed product list and an XML resource. Values tied to the purchase
 * state, such as the free-edition flag and the test-result age limit, are read from
 * InAppPurchaseInfoRepository once and then cached as singletons. Bindings without @Singleton
 * create a new object on every injection, so those objects keep no shared state between consumers.
 */
package com.sybeno.tkl.androidcommon.common.di.main

import android.content.res.XmlResourceParser
import android.os.Build
import android.os.Handler
import android.provider.Settings

import com.badlogic.gdx.Application
import com.badlogic.gdx.backends.android.AndroidApplication
import com.badlogic.gdx.pay.PurchaseManager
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
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule
import com.sybeno.tkl.apps.free.InAppPurchaseInfoRepository
import com.sybeno.tkl.apps.free.PreferenceInAppPurchaseInfoRepository
import com.sybeno.tkl.apps.free.PurchaseManagerConfigurator
import com.sybeno.tkl.service.api.LanguageLocalizer
import com.sybeno.tkl.service.api.PreferencesRepository
import com.sybeno.tkl.service.api.RateComponent
import com.sybeno.tkl.service.api.ShareComponent
import com.sybeno.tkl.service.api.activation.CodeActivationManager
import com.sybeno.tkl.service.api.activation.DeviceIdentifierProvider
import com.sybeno.tkl.service.api.iap.PaymentEventListener
import com.sybeno.tkl.service.api.iap.PaymentEventListenerAdapter
import com.sybeno.tkl.service.api.iap.PaymentManager
import com.sybeno.tkl.service.api.iap.Purchasable
import com.sybeno.tkl.service.api.language.NativeLanguageRepository
import com.sybeno.tkl.service.api.network.NetworkStateRegistry
import com.sybeno.tkl.service.api.notification.NotificationPermissionManager
import com.sybeno.tkl.service.api.notification.NotificationScheduler
import com.sybeno.tkl.service.api.tracking.TrackingPaymentEventListener
import com.sybeno.tkl.service.api.tracking.TrackingService
import com.sybeno.tkl.service.api.usage.AppUsageDuration
import com.sybeno.tkl.service.api.version.VersionRepository
import com.sybeno.tkl.standard.library.UpdatableHolder
import com.sybeno.tkl.ui.assets.ResourceProvider
import com.sybeno.tkl.ui.category.ConnectedRateUsDialogPolicy
import com.sybeno.tkl.ui.category.RateUsDialogPolicy
import com.sybeno.tkl.ui.commons.indicators.ActivityIndicator
import com.sybeno.tkl.ui.commons.indicators.NoOpActivityIndicator
import com.sybeno.tkl.ui.di.CanMakePayments
import com.sybeno.tkl.ui.di.DeviceCanAlwaysMakePayments
import com.sybeno.tkl.ui.di.IsFreeEdition
import com.sybeno.tkl.ui.di.main.MainObjectGraph
import com.sybeno.tkl.ui.music.BackgroundMusicPlayer
import com.sybeno.tkl.ui.parent.menu.AdultMenuItemProvider
import com.sybeno.tkl.ui.parent.menu.ConnectedAdultMenuItemProvider
import com.sybeno.tkl.ui.parent.various.AboutButtonsProvider
import com.sybeno.tkl.ui.parent.various.ClickableUrlsContributorLineActorFactory
import com.sybeno.tkl.ui.parent.various.ConnectedAboutButtonsProvider
import com.sybeno.tkl.ui.parent.various.ContributorLineActorFactory
import com.sybeno.tkl.ui.screen.ForMusiclessScreensMusicDisablingListener
import com.sybeno.tkl.ui.screen.ScreenSwitchListener

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton

@Module
class AndroidCommonMainModule {
    @Singleton
    @Provides
    fun activityIndicator(): ActivityIndicator {
        // Because of @Singleton, one instance is shared by every consumer in this graph.
        return NoOpActivityIndicator()
    }

    @Provides
    @Singleton
    fun androidNetworkStateRegistry(launcherActivity: AbstractAndroidLauncherActivity): NetworkStateRegistry {
        // The activity's own registry is handed out rather than a new one, so the graph and the
        // launcher activity work on the same object.
        return launcherActivity.androidNetworkStateRegistry
    }

    @Singleton
    @Provides
    fun screenSwitchListeners(preferencesRepository: PreferencesRepository, backgroundMusicPlayer: BackgroundMusicPlayer): List<ScreenSwitchListener> {
        // Only one listener is registered, and it gets the preferences and music player it needs
        // to act on screen switches.
        return listOf(ForMusiclessScreensMusicDisablingListener(preferencesRepository, backgroundMusicPlayer))
    }

    @Provides
    fun canMakePayments(): CanMakePayments {
        // Unscoped, so each injection point gets its own instance.
        return DeviceCanAlwaysMakePayments()
    }

    @Singleton
    @Provides
    fun androidVersionRepository(androidLauncherActivity: AbstractAndroidLauncherActivity, versionRepository: VersionRepository): VersionRepository {
        // The VersionRepository it receives is wrapped together with the launcher activity, and
        // the wrapper is returned under the same type.
        return AndroidFlavorAppendingVersionRepository(androidLauncherActivity, versionRepository)
    }

    @Provides
    fun deviceIdentifierProvider(androidApplication: AndroidApplication): DeviceIdentifierProvider {
        return object : DeviceIdentifierProvider {
            /**
             * The literal "device" is returned only when the resolved name is null, which can
             * happen only if Build.MODEL itself is null.
             */
            override fun provide(): String {
                return optionalDeviceName() ?: "device"
            }

            private fun optionalDeviceName(): String? {
                // The global "device_name" setting is read only on API 25 (N_MR1) and above; older
                // devices go straight to the hardware model.
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    // Settings.Global.getString returns null when the setting is absent, and that
                    // case is caught by the blank check below.
                    val deviceName = Settings.Global.getString(androidApplication.contentResolver, "device_name")
                    when {
                        // check if the return value is legit compared to suspicious default android values
                        deviceName.isNullOrBlank() -> Build.MODEL
                        // For example, a setting of "android" or "Android device" yields
                        // Build.MODEL, while "Kitchen tablet" is returned unchanged.
                        deviceName == "android" -> Build.MODEL
                        deviceName == "Android device" -> Build.MODEL
                        else -> deviceName
                    }
                } else {
                    Build.MODEL
                }
            }
        }
    }

    @Singleton
    @Provides
    @Named("shareTitle")
    fun shareTitle(nativeLanguageRepository: NativeLanguageRepository): String {
        // Because the result is a singleton String, the title is fixed in the language that is
        // active at first resolution, and a later language change does not update it.
        return nativeLanguageRepository.bundle.get("share.shareTitle")
    }

    @Singleton
    @Provides
    fun shareComponent(androidApplication: AndroidApplication,
                       @Named("shareTitle") shareTitle: Provider<String>,
                       @Named("shareText") shareText: Provider<String>): ShareComponent {
        // The strings are passed as Providers, so they are resolved only when the component asks
        // for them; note that the constructor takes the text before the title.
        return AndroidShareComponent(androidApplication, shareText, shareTitle)
    }

    @Singleton
    @Provides
    fun rateComponent(
            @Named(AppsCommonApplicationModule.APPLICATION_ID)
            applicationId: String): RateComponent {
        // The application id comes from the shared apps module under its named constant, and the
        // Play Store configurator below uses the same value.
        return AndroidRateComponent(applicationId)
    }

    @Provides
    fun adultMenuItemProvider(@Named("tklWebsiteUrl") websiteUrl: Provider<String>, @Named("facebookUrl") facebookUrl: Provider<String>,
                              nativeLanguageRepository: NativeLanguageRepository, application: Application, paymentManager: PaymentManager,
                              activationManager: CodeActivationManager, notificationPermissionManager: NotificationPermissionManager): AdultMenuItemProvider {
        // Unscoped, so a new provider is built on every injection, and it reads the URLs lazily
        // through their Providers.
        return ConnectedAdultMenuItemProvider(websiteUrl, facebookUrl, nativeLanguageRepository, application, paymentManager, activationManager, notificationPermissionManager)
    }

    @Provides
    fun aboutButtonsProvider(@Named("privacyUrl") privacyUrl: Provider<String>,
                             @Named("tklWebsiteUrl") websiteUrl: Provider<String>): AboutButtonsProvider {
        return ConnectedAboutButtonsProvider(privacyUrl, websiteUrl)
    }

    @Provides
    fun rateUsDialogPolicy(): RateUsDialogPolicy {
        return ConnectedRateUsDialogPolicy()
    }

    @Singleton
    @Provides
    fun contributorLineActorFactory(resourceProvider: ResourceProvider): ContributorLineActorFactory {
        return ClickableUrlsContributorLineActorFactory(resourceProvider)
    }

    @Named("maxAgeOfTestResultsToShow")
    @Singleton
    @Provides
    fun maxAgeOfTestResultsToShow(purchaseInfoRepository: InAppPurchaseInfoRepository): Long {
        // Cached as a singleton, so a purchase made after first resolution does not change the
        // value until the graph is rebuilt. For example, a purchased state yields
        // FOURTEEN_DAYS_IN_MILLIS and an unpurchased state yields TWENTY_FOUR_HOURS_IN_MILLIS.
        return if (purchaseInfoRepository.isPurchased) AppsCommonApplicationModule.FOURTEEN_DAYS_IN_MILLIS else AppsCommonApplicationModule.TWENTY_FOUR_HOURS_IN_MILLIS
    }

    @IsFreeEdition
    @Singleton
    @Provides
    fun isFreeEdition(purchaseInfoRepository: InAppPurchaseInfoRepository): Boolean {
        // This is the inverse of the purchase flag and is cached once, like the age limit above,
        // so both reflect the same moment in time.
        return !purchaseInfoRepository.isPurchased
    }

    @Provides
    fun purchaseInfoRepository(repository: PreferenceInAppPurchaseInfoRepository): InAppPurchaseInfoRepository {
        // Binds the preference-backed implementation to the interface, so consumers depend only on
        // InAppPurchaseInfoRepository.
        return repository
    }

    @Singleton
    @Provides
    fun purchaseManager(androidApplication: AndroidApplication): PurchaseManager {
        // The billing manager is constructed on the main looper thread, while the resolving thread
        // waits for it.
        val handler = Handler(androidApplication.mainLooper)
        // A count of one means a single countDown from the posted block releases the waiting
        // thread.
        val latch = CountDownLatch(1)
        val purchaseManagerAtomicReference = AtomicReference<PurchaseManager>()
        // This must not be resolved on the main thread itself, because the posted block could
        // never run while that thread is blocked in await.
        handler.post {
            purchaseManagerAtomicReference.set(PurchaseManagerGoogleBilling(androidApplication))
            latch.countDown()
        }
        // The latch also guarantees that the value set inside the block is visible here once await
        // returns.
        latch.await()
        return purchaseManagerAtomicReference.get()
    }

    @Provides
    fun notificationPermissionManager(application: AndroidApplication): NotificationPermissionManager {
        return AndroidNotificationPermissionManager(application)
    }

    @Provides
    fun notificationHandler(androidApplication: AndroidApplication,
                                     nativeLanguageRepository: NativeLanguageRepository,
                                     askedForReviewNotificationSend: UpdatableHolder<Boolean>,
                                     usageDuration: AppUsageDuration, languageLocalizer: LanguageLocalizer,
                                     @Named("applicationName") applicationName: Provider<String>): NotificationScheduler {
        // Unscoped, so each injection builds a new scheduler; the application name is passed as a
        // Provider and is read only when needed.
        return AndroidAlarmScheduler(androidApplication, nativeLanguageRepository, askedForReviewNotificationSend,
            usageDuration, languageLocalizer, applicationName)
    }

    @Provides
    fun paymentEventListeners(trackingService: TrackingService, facebookPurchaseReportingEventListener: FacebookPurchaseReportingEventListener): Collection<PaymentEventListener> {
        // Both elements are PaymentEventListenerAdapter instances, so the list is typed to that
        // common type and returned as Collection<PaymentEventListener>. The tracking listener is
        // recreated on every injection.
        return listOf<PaymentEventListenerAdapter>(TrackingPaymentEventListener(trackingService), facebookPurchaseReportingEventListener)
    }

    @Provides
    fun facebookPurchaseReportingEventListener(application: AndroidApplication): FacebookPurchaseReportingEventListener {
        // A new AppEventsLogger is created on every injection, tied to the application context.
        val logger = AppEventsLogger.newLogger(application)
        return FacebookPurchaseReportingEventListener(logger)
    }


    @IntoSet
    @Provides
    fun purchaseConfigurator(purchasables: Collection<Purchasable>,
                             androidApplication: AndroidApplication,
                             @Named(AppsCommonApplicationModule.APPLICATION_ID) applicationId: String
    ): PurchaseManagerConfigurator {
        // With @IntoSet, this contributes one entry to the set of PurchaseManagerConfigurators.
        // The Play Store parameters combine the product list, the app_store XML and the
        // application id.
        return AndroidPurchaseManagerConfigurator(
            AndroidPlayStoreParameterRepository(
                purchasables,
                resolvePlayStoreParameterXmlResourceParser(androidApplication),
                applicationId
            )
        )
    }

    @Provides
    fun purchasables(): Collection<Purchasable> {
        // The list is rebuilt on every injection and feeds the configurator above, so adding a
        // product means adding an entry here.
        return listOf(
            Purchasable("level_1", 1, "blackboard"),
            Purchasable("level_1_months_6", 6, "book"),
            Purchasable("level_1_months_12", 12, "university-cap")
        )
    }

    private fun resolvePlayStoreParameterXmlResourceParser(androidApplication: AndroidApplication): XmlResourceParser {
        // Each call opens a new parser over the compiled app_store XML resource.
        return androidApplication.resources.getXml(R.xml.app_store)
    }

    @Provides
    fun mainObjectGraph(objectGraph: AndroidCommonMainObjectGraph): MainObjectGraph {
        // Exposes the Android-specific graph interface wherever the shared MainObjectGraph type is
        // requested.
        return objectGraph
    }

    @Named("mustShowAdultsMenu")
    @Provides
    fun mustShowAdultsMenu(): Boolean {
        // A fixed value for this module, so every consumer sees the adults menu enabled.
        return true
    }

    @Provides
    @Named("mustShowAppStoreRateButtonOnSorryScreen")
    fun mustShowAppStoreRateButtonOnSorryScreen(): Boolean {
        // A fixed false value, which hides the store rate button on the sorry screen.
        return false
    }

    @Named("purchasesNotAvailableKey")
    @Provides
    fun purchasesNotAvailableKey(): String {
        // Returns a dotted key, in the same form as "share.shareTitle", rather than display text.
        return "purchase.purchasesNotAvailable"
    }
}
