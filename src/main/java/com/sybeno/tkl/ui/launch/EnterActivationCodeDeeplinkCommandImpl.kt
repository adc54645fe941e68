/*
 * Starts the activation code flow with the "c" query parameter when it has exactly 12 characters.
 * A missing code or a code of any other length gives SKIPPED. Only the length is checked before
 * the flow starts.
 */
package com.sybeno.tkl.ui.launch

import com.sybeno.tkl.ui.activation.ActiveCodeFlow

class EnterActivationCodeDeeplinkCommandImpl(
    private val activeCodeFlow: ActiveCodeFlow,
) : DeeplinkCommand {
    override fun launch(operation: AppDeeplinkingLaunchOperation): DeeplinkCommand.LaunchResult {
        val enteredCode = operation.queryParameter("c") ?: return DeeplinkCommand.LaunchResult.SKIPPED

        return if (enteredCode.length != 12) {
            DeeplinkCommand.LaunchResult.SKIPPED
        } else {
            activeCodeFlow.start(enteredCode)
            DeeplinkCommand.LaunchResult.LAUNCHED
        }
    }
}
