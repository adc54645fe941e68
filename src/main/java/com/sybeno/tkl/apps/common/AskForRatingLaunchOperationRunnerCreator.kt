/*
 * Builds the launch runner that asks for a rating. It combines the screen display and screen
 * closer holder from Provided with the rate-screen factory and category selection flow on sgd.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.ui.launch.AskForRatingLaunchOperationRunner
import org.ooverkommelig.req

/**
 * Creates a [AskForRatingLaunchOperationRunner].
 */
internal class AskForRatingLaunchOperationRunnerCreator(
    private val provided: AppsCommonApplicationSgd.Provided,
    private val sgd: AppsCommonApplicationSgd
) : () -> AskForRatingLaunchOperationRunner {

    override fun invoke() = AskForRatingLaunchOperationRunner(
        req(provided.screenDisplay()),
        req(sgd.appStoreRateScreenFactory),
        req(sgd.categorySelectionScreenFlow),
        req(provided.screenCloserHolder())
    )
}
