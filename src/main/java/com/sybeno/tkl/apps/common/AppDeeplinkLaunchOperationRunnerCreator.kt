/*
 * Builds the runner for deeplink launch operations. It combines the tracking and language-change
 * services from Provided with the child repository and three deeplink commands held on sgd.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.ui.launch.AppDeeplinkLaunchOperationRunner
import org.ooverkommelig.req

/**
 * See [AppDeeplinkLaunchOperationRunner].
 */
internal class AppDeeplinkLaunchOperationRunnerCreator(
    private val provided: AppsCommonApplicationSgd.Provided,
    private val sgd: AppsCommonApplicationSgd
) : () -> AppDeeplinkLaunchOperationRunner {

    /**
     * Arguments are positional, so their order must match the runner's constructor.
     */
    override fun invoke() = AppDeeplinkLaunchOperationRunner(
        req(provided.trackingService()),
        req(sgd.openThemeDeeplinkCommandImpl),
        req(provided.changeLearningLanguageService()),
        req(sgd.childRepository),
        req(sgd.enterActivationCodeDeeplinkCommand),
        req(sgd.subscribeDeeplinkCommand)
    )
}
