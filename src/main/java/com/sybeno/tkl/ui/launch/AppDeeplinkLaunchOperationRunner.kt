/*
 * Handles an app deeplink in three steps. It applies two optional query parameters as side
 * effects: "l" switches the learning language and "c" selects the active child. It then picks a
 * command by path and delegates to it. An unknown path, or a command that returns SKIPPED, is
 * tracked as a not-found launch event and reported as false. The language and child are changed
 * before the command runs, so they stay changed even when the link is then skipped.
 */
package com.sybeno.tkl.ui.launch

import com.sybeno.tkl.service.api.child.ChildRepository
import com.sybeno.tkl.service.api.domain.Language
import com.sybeno.tkl.service.api.language.ChangeLearningLanguageService
import com.sybeno.tkl.service.api.tracking.Action
import com.sybeno.tkl.service.api.tracking.ScreenName
import com.sybeno.tkl.service.api.tracking.TrackingEvent
import com.sybeno.tkl.service.api.tracking.TrackingService
import java.util.Locale

class AppDeeplinkLaunchOperationRunner(
    private val trackingService: TrackingService,
    private val openThemeDeeplinkCommandImpl: OpenThemeDeeplinkCommandImpl,
    private val learningLanguageRepository: ChangeLearningLanguageService,
    private val childRepository: ChildRepository,
    private val activationCodeDeeplinkCommandImpl: EnterActivationCodeDeeplinkCommandImpl,
    private val subscribeDeeplinkCommandImpl: SubscribeDeeplinkCommandImpl,
) : LaunchOperationRunner {
    override fun launch(operation: LaunchOperation): Boolean {
        // Only AppDeeplinkingLaunchOperation may be passed here; any other LaunchOperation throws
        // ClassCastException.
        operation as AppDeeplinkingLaunchOperation

        setOptionalLearningLanguage(operation)
        setOptionalChildName(operation)

        // A null command from an unknown path is folded into SKIPPED, so both cases share the
        // single failure branch below.
        val launchResult = determineCommand(operation)?.launch(operation) ?: DeeplinkCommand.LaunchResult.SKIPPED

        if (launchResult == DeeplinkCommand.LaunchResult.SKIPPED) {
            logLaunchOperationFailed(operation.path)
            return false
        }

        return true
    }

    private fun setOptionalLearningLanguage(launchOperation: AppDeeplinkingLaunchOperation) =
        launchOperation.queryParameter("l")?.let {
            // Lowercased with Locale.ROOT so that a value such as "DE" is checked as "de" whatever
            // the device locale. Codes that Language does not know are ignored without error.
            val lowerCaseLanguageCode = it.lowercase(Locale.ROOT)
            if (Language.existsWithCode(lowerCaseLanguageCode)) {
                val language = Language.fromCode(lowerCaseLanguageCode)
                learningLanguageRepository.changeLearningLanguage(language)
            }
        }

    /**
     * Looks through the children of every group for an exact username match. The first match
     * becomes the active child; no match leaves the active child unchanged.
     */
    private fun setOptionalChildName(launchOperation: AppDeeplinkingLaunchOperation) =
        launchOperation.queryParameter("c")?.let { childName ->
            childRepository.groupsOfChildren
                .flatMap { it.children }
                .firstOrNull { it.username == childName }
                ?.let { childRepository.activeChild = it }
        }

    private fun determineCommand(launchOperation: AppDeeplinkingLaunchOperation): DeeplinkCommand? = when (launchOperation.path) {
        "open-theme" -> openThemeDeeplinkCommandImpl
        "activate" -> activationCodeDeeplinkCommandImpl
        "subscribe" -> subscribeDeeplinkCommandImpl
        else -> null
    }

    /**
     * The label carries the path, so the path "foo" is logged as "operation=foo", both for unknown
     * paths and for known commands that skipped.
     */
    private fun logLaunchOperationFailed(launchOperationPath: String) {
        TrackingEvent.newBuilder().screenViewReference(ScreenName.INITIALIZATION.reference())
            .action(Action.LAUNCH_OPERATION_NOT_FOUND)
            .label("operation=$launchOperationPath")
            .build().let { trackingService.trackEvent(it) }
    }
}
