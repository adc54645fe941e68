/*
 * Builds localized texts for purchase periods and free-trial lengths from the bundle of the
 * current native-language repository.
 */
package com.sybeno.tkl.ui.localisation

import com.sybeno.tkl.service.api.iap.FreeTrialPeriod
import com.sybeno.tkl.service.api.language.NativeLanguageRepository
import com.sybeno.tkl.standard.library.language.TklBundle

class PeriodFormatter(private val nativeLanguageRepository: NativeLanguageRepository) {

    /**
     * The bundle is read from the repository on every access, so the texts follow any change of
     * native language.
     */
    val bundle: TklBundle
        get() = nativeLanguageRepository.bundle

    fun formatPeriodWithDurationInMonths(durationMonths: Int): String {
        return when (durationMonths) {
            1 -> {
                bundle.format("purchase.period.one.month")
            }
            6 -> {
                bundle.format("purchase.period.half.year")
            }
            12 -> {
                bundle.format("purchase.period.one.year")
            }
            // Whole multiples of a year from two to five use the years key; for example, 36 months
            // gives 3.
            24, 36, 48, 60 -> {
                bundle.format("purchase.period.years", durationMonths / 12)
            }
            else -> {
                // Any other count, such as 3 or 18, is shown in months.
                bundle.format("purchase.period.months", durationMonths)
            }
        }
    }

    fun formatFreeTrialSentence(period: FreeTrialPeriod): String {
        return bundle.format("free.trial.days", period.days)
    }

}
