/*
 * Assembles a StartFreeTrialScreenFactory when invoked, mixing provided services, objects defined
 * on sgd and a new preference-backed counter holder.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.standard.library.LongPreferenceUpdatableHolder
import com.sybeno.tkl.ui.start_free_trail.StartFreeTrialScreenFactory

import org.ooverkommelig.req

internal class StartFreeTrialScreenFactoryCreator(
    private val provided: AppsCommonApplicationSgd.Provided,
    private val sgd: AppsCommonApplicationSgd
) : () -> StartFreeTrialScreenFactory {
    /**
     * The first five arguments are positional and the rest are named, so only the first five
     * depend on the constructor's parameter order.
     */
    override fun invoke() =
        StartFreeTrialScreenFactory(
            req(provided.activityIndicator()),
            req(sgd.adultsMenuFactory),
            LongPreferenceUpdatableHolder(req(provided.preferences()), "freeTrialScreenViews", 0L),
            req(provided.nativeLanguageRepository()),
            req(provided.paymentManager()),
            skipOnboardingEmitter = req(sgd.skipOnboardingEmitter),
            subscribeDetailFormatter = req(sgd.periodFormatter),
            tklBaseScreenConfiguration = req(sgd.tklBaseScreenConfiguration)
        )
}
