/*
 * Builds a StartFreeTrialScreen whose price, duration and trial texts all come from one price
 * entry chosen from the payment manager's list, and wires the screen's buttons to purchase and
 * restore requests. Each create call adds one view to a long preference holder, and that count
 * decides which entry later screens use. Results reach the caller through Listener or appear on
 * the screen as error keys. Purchase outcomes also hide the activity indicator and run the
 * screen's completion callback.
 */
package com.sybeno.tkl.ui.start_free_trail

import com.sybeno.tkl.service.api.iap.FreeTrialPeriod
import com.sybeno.tkl.service.api.iap.PaymentManager
import com.sybeno.tkl.service.api.iap.PeriodUnit
import com.sybeno.tkl.service.api.iap.PurchaseListener
import com.sybeno.tkl.service.api.iap.Purchasable
import com.sybeno.tkl.service.api.iap.PurchasableWithPrice
import com.sybeno.tkl.service.api.iap.RestoreListener
import com.sybeno.tkl.service.api.language.NativeLanguageRepository
import com.sybeno.tkl.standard.library.LongPreferenceUpdatableHolder
import com.sybeno.tkl.ui.commons.indicators.ActivityIndicator
import com.sybeno.tkl.ui.first_launch.SkipOnboardingEmitter
import com.sybeno.tkl.ui.localisation.SubscribeDetailFormatter
import com.sybeno.tkl.ui.parent.menu.AdultsMenuFactory
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration

class StartFreeTrialScreenFactory(
    val activityIndicator: ActivityIndicator,
    private val adultsMenuFactory: AdultsMenuFactory,
    private val freeTrialScreenViews: LongPreferenceUpdatableHolder,
    private val nativeLanguageRepository: NativeLanguageRepository,
    private val paymentManager: PaymentManager,
    private val skipOnboardingEmitter: SkipOnboardingEmitter,
    private val subscribeDetailFormatter: SubscribeDetailFormatter,
    private val tklBaseScreenConfiguration: TklBaseScreenConfiguration
) {
    interface Listener {
        fun onCloseRequested()
        fun onAfterPurchaseSuccess()
    }

    /**
     * Falls back to one month when no entry exists, for example when the price list is empty.
     */
    private fun durationMonths() =
        purchasable()?.purchasableDurationMonths ?: 1

    /**
     * An empty price list still yields a fixed display string, so the screen data never holds a
     * null price.
     */
    private fun formattedPrice(): String {
        return purchasableWithPrice()?.currencyAndPrice ?: "\u20ac99,99"
    }

    /**
     * A one-day trial is assumed when no entry exists.
     */
    private fun freeTrialPeriod(): FreeTrialPeriod =
        purchasableWithPrice()?.freeTrialPeriod ?: FreeTrialPeriod(1, PeriodUnit.DAY)

    private fun purchasable(): Purchasable? = purchasableWithPrice()?.purchasable

    /**
     * With a stored count of 10 or more this takes the first entry, otherwise the last. Both calls
     * return null on an empty list, which the fallbacks above then replace. Each helper reads the
     * count and the list again, so all of them agree only while neither changes during one create
     * call.
     */
    private fun purchasableWithPrice(): PurchasableWithPrice? {
        return if (shouldShowCheapest())
            paymentManager.purchasablePrices.firstOrNull()
        else
            paymentManager.purchasablePrices.lastOrNull()
    }

    // After ten views of this screen, offer the first (cheapest) purchasable instead of the last one
    private fun shouldShowCheapest(): Boolean =
        (freeTrialScreenViews.get() ?: 0L) > 9

    fun create(trackingQualifier: String, listener: Listener, isFreeTrialPlan: Boolean): StartFreeTrialScreen {
        // The listener below refers to the screen before it exists. lateinit lets that compile,
        // and the variable is assigned before create returns.
        lateinit var startFreeTrialScreen: StartFreeTrialScreen
        val screenListener = object : StartFreeTrialScreen.ScreenListener {
            override fun closeRequestedBySystem() {
                listener.onCloseRequested()
            }

            override fun onCloseClicked() {
                listener.onCloseRequested()
            }

            override fun startFreeTrialClicked(completedCallback: () -> Unit) {
                // Without a purchasable this returns before the indicator is shown and without
                // calling completedCallback.
                val purchasable: Purchasable = purchasable() ?: return
                activityIndicator.show()

                paymentManager.startPurchaseRequest(purchasable, object : PurchaseListener {
                    // A cancellation shows the same error key as a purchase error.
                    override fun onPurchaseCancelled() {
                        startFreeTrialScreen.showError("purchase.subscriptionUnableToPurchase")
                        activityIndicator.hide()
                        completedCallback()
                    }

                    override fun onPurchaseSuccess(
                        purchasableIdentifier: String,
                        currencySymbolAndPrice: String
                    ) {
                        listener.onAfterPurchaseSuccess()
                        activityIndicator.hide()
                        completedCallback()
                    }

                    override fun onPurchaseError(error: Throwable) {
                        startFreeTrialScreen.showError("purchase.subscriptionUnableToPurchase")
                        activityIndicator.hide()
                        completedCallback()
                    }

                })
            }

            override fun startRecoverSubscriptionClicked() {
                // A restore shows no activity indicator and has no completion callback. A
                // successful restore is reported to the caller the same way as a purchase.
                paymentManager.restoreSubscription(object : RestoreListener {
                    override fun onRestoreSuccess() {
                        listener.onAfterPurchaseSuccess()
                    }

                    // An unknown product code is shown as an inactive subscription rather than as
                    // a restore failure.
                    override fun onRestoreInvalidProduct(invalidProductCode: String) {
                        startFreeTrialScreen.showError("purchase.subscriptionNotActive")
                    }

                    override fun onRestoreError(error: Throwable) {
                        startFreeTrialScreen.showError("purchase.subscriptionUnableToRestore")
                    }
                })
            }

        }


        // All screen data, including both freeTrialPeriod calls, is computed here with the count
        // from before this view.
        startFreeTrialScreen = StartFreeTrialScreen(
            adultsMenuFactory,
            nativeLanguageRepository.bundle,
            StartFreeTrialScreen.ScreenData(
                trackingQualifier,
                formattedPrice(),
                subscribeDetailFormatter.formatPeriodWithDurationInMonths(durationMonths()),
                subscribeDetailFormatter.formatFreeTrialSentence(freeTrialPeriod()),
                subscribeDetailFormatter.noPaymentIfCanceledWithinTrailText(),
                subscribeDetailFormatter.cancelAnyTimeViaMenuText(),
                freeTrialPeriod(),
                isFreeTrialPlan
            ),
            screenListener,
            false,
            skipOnboardingEmitter,
            tklBaseScreenConfiguration
        )

        // The count rises only after the data is built. For example, at a count of 9 this screen
        // still uses the last entry; the count becomes 10, so the next create uses the first
        // entry.
        freeTrialScreenViews.set(
            (freeTrialScreenViews.get() ?: 0L) + 1
        )

        return startFreeTrialScreen
    }
}
