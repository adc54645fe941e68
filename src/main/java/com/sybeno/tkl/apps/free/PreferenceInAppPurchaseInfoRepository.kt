/*
 * Keeps in-app purchase state in libGDX Preferences: a purchase time and purchasable become a
 * stored start time, end time and identifier, and isPurchased reads the end time back. At
 * construction, an old stored purchased flag triggers a guessed purchase from the current time
 * using the last purchasable, marked as guessed so a later real purchase overwrites it.
 * markAsPurchased only writes when the stored data is guessed or the new purchase started later;
 * markAsCancelled clears every key.
 */
package com.sybeno.tkl.apps.free

import com.badlogic.gdx.Application
import com.badlogic.gdx.Preferences
import com.sybeno.tkl.service.api.iap.Purchasable
import com.sybeno.tkl.service.impl.in_app_purchase.InAppPurchaseInfoRepository

import java.util.Calendar
import java.util.Date

class PreferenceInAppPurchaseInfoRepository(
    private val preferences: Preferences,
    private val purchaseManagerConfigurator: PurchaseManagerConfigurator,
    private val applicationType: Application.ApplicationType
) : InAppPurchaseInfoRepository {
    /**
     * Taken as the last entry of purchasables(); an empty result makes last() throw during
     * construction.
     */
    private val mostExpensivePurchase: Purchasable = purchaseManagerConfigurator.purchasables().last()

    init {
        if (isUpgradedAppWithOldLimitedPurchaseInfo()) {
            guessAndStorePurchaseUntilDateAfterUpdate()
        }
    }

    /**
     * Adds the purchased months, then 17 days: a one-month purchase on 31 January in a non-leap
     * year becomes 28 February (Calendar clamps the day), then 17 March.
     */
    private fun calculateEndDate(purchaseTime: Date, purchasable: Purchasable): Date {
        val calendar = Calendar.getInstance()
        calendar.time = purchaseTime

        calendar.add(Calendar.MONTH, purchasable.purchasableDurationMonths)
        calendar.add(Calendar.DAY_OF_YEAR, 17) // extra days of margin on top of the purchased months

        return calendar.time
    }

    private fun guessAndStorePurchaseUntilDateAfterUpdate() {
        log("Updated old app, marking as purchased again")
        markAsPurchased(Date(), mostExpensivePurchase)
        preferences.putBoolean(PURCHASE_GUESSED_KEY, true)
        preferences.flush()
    }

    private fun isUpgradedAppWithOldLimitedPurchaseInfo(): Boolean {
        return preferences.getBoolean(OLD_PURCHASE_INDICATOR_KEY)
    }

    private fun logPreferences() {
        log("Log preferences ---")
        log("Purchased until: " + Date(preferences.getLong(PURCHASE_END_TIME_KEY)))
        log("Purchase identifier: " + preferences.getString(PURCHASE_IDENTIFIER_KEY))
        log("Guessed end date: " + preferences.getBoolean(PURCHASE_GUESSED_KEY))
    }

    private fun log(message: String) {
        // Logging is disabled
    }

    /**
     * The stored start defaults to 0, so with nothing stored any purchase after the epoch replaces
     * it; an equal or older start time is ignored unless the stored data was guessed.
     */
    private fun shouldReplacePurchaseInfo(purchaseTime: Date): Boolean {
        val purchaseValidUntilGuessed = preferences.getBoolean(PURCHASE_GUESSED_KEY)
        val isNewPurchaseValidUntilNewer = purchaseTime.time > preferences.getLong(PURCHASE_START_TIME_KEY, 0)

        log("purchaseTime: $purchaseTime")
        log("purchaseValidUntilGuessed: $purchaseValidUntilGuessed")
        log("isNewPurchaseValidUntilNewer: $isNewPurchaseValidUntilNewer")

        return purchaseValidUntilGuessed || isNewPurchaseValidUntilNewer
    }

    override fun isPurchased(): Boolean {
        val purchasedUntil = preferences.getLong(PURCHASE_END_TIME_KEY, 0)

        // On Android any stored end time counts as purchased and expiry is not checked; elsewhere
        // the end time must still lie in the future.
        return if (applicationType == Application.ApplicationType.Android) {
            purchasedUntil > 0
        } else {
            purchasedUntil > System.currentTimeMillis()
        }
    }

    override fun markAsCancelled() {
        log("markAsCancelled called")

        // Removing the old indicator as well stops the constructor from guessing a purchase again.
        preferences.apply {
            remove(OLD_PURCHASE_INDICATOR_KEY)
            remove(PURCHASE_START_TIME_KEY)
            remove(PURCHASE_END_TIME_KEY)
            remove(PURCHASE_IDENTIFIER_KEY)
            remove(PURCHASE_GUESSED_KEY)
            flush()
        }
    }


    override fun markAsPurchased(purchaseTime: Date, purchasable: Purchasable) {
        logPreferences()
        val calculatedEndDate: Date = calculateEndDate(purchaseTime, purchasable)

        log("calculatedEndDate: $calculatedEndDate")
        if (shouldReplacePurchaseInfo(purchaseTime)) {
            log("Replacing purchase info, calculated end date: $calculatedEndDate ")
            preferences.apply {
                // Clearing the guessed flag means a later purchase must have a newer start time to
                // replace this one.
                remove(PURCHASE_GUESSED_KEY)
                remove(PURCHASE_GUESSED_KEY)
                putString(PURCHASE_IDENTIFIER_KEY, purchasable.identifier)
                putLong(PURCHASE_START_TIME_KEY, purchaseTime.time)
                putLong(PURCHASE_END_TIME_KEY, calculatedEndDate.time)
                flush()
            }
            logPreferences()
        }
    }

    companion object {
        private const val OLD_PURCHASE_INDICATOR_KEY = "purchased"
        private const val PURCHASE_GUESSED_KEY = "maximumPurchaseValidUntilGuessed"
        private const val PURCHASE_END_TIME_KEY = "purchaseValidUntil"
        private const val PURCHASE_START_TIME_KEY = "purchaseStartTime"
        private const val PURCHASE_IDENTIFIER_KEY = "purchaseIdentifier"
    }
}
