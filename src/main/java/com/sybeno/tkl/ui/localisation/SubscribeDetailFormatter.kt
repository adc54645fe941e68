package com.sybeno.tkl.ui.localisation

import com.sybeno.tkl.service.api.iap.FreeTrialPeriod
import com.sybeno.tkl.service.api.language.NativeLanguageRepository
import com.sybeno.tkl.standard.library.language.TklBundle

class SubscribeDetailFormatter(
    private val nativeLanguageRepository: NativeLanguageRepository
) {

    /**
     * The bundle is read from the repository on every call and never cached here.
     */
    fun getBundle(): TklBundle {
        return nativeLanguageRepository.bundle
    }

    fun cancelAnyTimeViaMenuText(): String {
        // The localised menu item name is inserted into the cancel sentence, so it names the menu
        // entry in the same language.
        return getBundle().format("cancel.anytime", getBundle().get("menu.item.my.subscription"))
    }


    fun formatFreeTrialSentence(period: FreeTrialPeriod): String =
        getBundle().format("free.trial.days", period.days)

    // Formats a subscription period as a human-readable phrase.
    // Uses dedicated texts for common periods (1 month, 6 months, 1 year), a number of years
    // for 2 to 5 whole years and a number of months for other durations.
    fun formatPeriodWithDurationInMonths(durationInMonths: Int): String {
        return when (durationInMonths) {
            1 -> getBundle().format("purchase.period.one.month")
            6 -> getBundle().format("purchase.period.half.year")
            12 -> getBundle().format("purchase.period.one.year")
            24, 36, 48, 60 -> {
                // Only multiples of 12 reach this branch, so the division is exact: 36 gives 3.
                val durationInYears = durationInMonths / 12
                getBundle().format("purchase.period.years", durationInYears)
            }
            else -> getBundle().format("purchase.period.months", durationInMonths)
        }
    }

    fun noPaymentIfCanceledWithinTrailText(): String {
        return getBundle().get("no.payment.canceled.within.trial")
    }
}
