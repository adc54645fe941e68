/*
 * Assembles the top-level TeachKidsLanguageApplication from two sources: platform services taken
 * from provided, and objects owned by the shared graph sgd, such as the screen flow, launch runner
 * and result uploader.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.ui.application.TeachKidsLanguageApplication
import org.ooverkommelig.req

internal class TeachKidsLanguageApplicationProvider(
    private val provided: AppsCommonApplicationSgd.Provided,
    private val sgd: AppsCommonApplicationSgd,
) : () -> TeachKidsLanguageApplication {
    /**
     * The arguments are positional, so their order must match the constructor's parameter order.
     * Each req resolves its dependency at the moment invoke runs, not when this provider is
     * created.
     */
    override fun invoke() =
        TeachKidsLanguageApplication(
            req(provided.application()),
            req(sgd.applicationDisposer),
            req(sgd.categorySelectionScreenFlow),
            req(sgd.isPaidContentAvailableRepository),
            req(provided.trackingService()),
            req(provided.preferencesRepository()),
            req(provided.screenDisplay()),
            req(provided.canMakePayments()),
            req(provided.notificationScheduler()),
            req(sgd.appStoreRateScreenFactory),
            req(sgd.launchOperationRunner),
            req(sgd.unsentGameResultsUploader),
        )
}
