/*
 * Contract for path-specific deeplink handlers; SKIPPED means the link was not handled.
 */
package com.sybeno.tkl.ui.launch

interface DeeplinkCommand {
    fun launch(operation: AppDeeplinkingLaunchOperation): LaunchResult

    enum class LaunchResult {
        LAUNCHED, SKIPPED
    }
}
