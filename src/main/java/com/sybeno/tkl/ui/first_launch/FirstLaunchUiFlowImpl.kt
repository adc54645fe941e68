/*
 * Runs the first-launch onboarding as a chain of screens, each shown through the shared
 * ScreenDisplay and advanced by listener callbacks instead of return values. Control goes from the
 * instruction-language screen, sometimes through the learning-language screen, to a
 * notification-permission step and then an optional free-trial offer. The flow ends when the
 * caller's FlowCompletedListener receives flowCompleted. Each user language choice applies the
 * change and then queues sound downloads for a precomputed list of enabled, free categories. Some
 * branches end the flow early, such as a PORTAL subscription or an already activated code.
 */
package com.sybeno.tkl.ui.first_launch

import com.sybeno.tkl.data.formats.ThemeName
import com.sybeno.tkl.service.api.activation.CodeActivationManager
import com.sybeno.tkl.service.api.category.FreeCategoryRepository
import com.sybeno.tkl.service.api.category.ThemesEnabledForLanguageManager
import com.sybeno.tkl.service.api.domain.Language
import com.sybeno.tkl.service.api.iap.FreeTrialAvailableRepository
import com.sybeno.tkl.service.api.language.ChangeLearningLanguageService
import com.sybeno.tkl.service.api.language.ChangeNativeLanguageService
import com.sybeno.tkl.service.api.notification.NotificationPermissionManager
import com.sybeno.tkl.service.api.sound.QueueDownloadOfLanguageTermSetSoundFilesService
import com.sybeno.tkl.service.api.subs.SubscriptionType
import com.sybeno.tkl.ui.first_launch.instruction_language.ChooseInstructionLanguageScreen
import com.sybeno.tkl.ui.first_launch.instruction_language.ChooseInstructionLanguageScreenFactory
import com.sybeno.tkl.ui.first_launch.learning_language.ChooseLearningLanguageScreen
import com.sybeno.tkl.ui.first_launch.learning_language.ChooseLearningLanguageScreenFactory
import com.sybeno.tkl.ui.parent.notifications.NotificationScreenOpener
import com.sybeno.tkl.ui.parent.notifications.NotificationsToggleScreenFactory
import com.sybeno.tkl.ui.screen.ScreenDisplay
import com.sybeno.tkl.ui.start_free_trail.StartFreeTrialScreenFactory
import javax.inject.Provider

/**
 * subscriptionType is a Provider, so its value is read at the moment the instruction step finishes
 * rather than at construction. themesEnabledForLanguageManager is used only once, to build the
 * category list.
 */
internal class FirstLaunchUiFlowImpl(
    private val chooseInstructionLanguageScreenFactory: ChooseInstructionLanguageScreenFactory,
    private val chooseLearningLanguageScreenFactory: ChooseLearningLanguageScreenFactory,
    private val codeActivationManager: CodeActivationManager,
    private val freeCategoryRepository: FreeCategoryRepository,
    private val freeTrialAvailable: FreeTrialAvailableRepository,
    private val changeLearningLanguageService: ChangeLearningLanguageService,
    private val changeNativeLanguageService: ChangeNativeLanguageService,
    private val notificationPermissionManager: NotificationPermissionManager,
    private val notificationsToggleScreenFactory: NotificationsToggleScreenFactory,
    private val queueDownloadOfLanguageTermSetSoundFilesService: QueueDownloadOfLanguageTermSetSoundFilesService,
    private val screenDisplay: ScreenDisplay,
    private val startFreeTrialScreenFactory: StartFreeTrialScreenFactory,
    private val subscriptionType: Provider<SubscriptionType>,
    themesEnabledForLanguageManager: ThemesEnabledForLanguageManager
) : FirstLaunchUiFlow {

    /**
     * Computed once in the constructor, so both language changes queue downloads for this same
     * list. A category stays only if it passes the enabledness filter and its name is reported
     * free by freeCategoryRepository.
     */
    private val enabledAndFreeCategories = themesEnabledForLanguageManager.findCategoriesFilteredByEnabledness()
        .filter { freeCategoryRepository.isFree(ThemeName(it.name)) }

    /**
     * Only the first screen is shown here. listener is passed down through the nested callbacks to
     * whichever step ends the flow.
     */
    override fun start(listener: FirstLaunchUiFlow.FlowCompletedListener) {
        showInstructionLanguageScreen(object : InstructionLanguageStepListener {
            override fun instructionLanguageSelected() {
                // A PORTAL subscription finishes right after the instruction language is chosen,
                // skipping the learning-language, notification and free-trial steps.
                if (subscriptionType.get() == SubscriptionType.PORTAL) {
                    listener.flowCompleted()
                } else {
                    showLearningLanguageChoiceScreen {
                        showNotificationToggleStep(listener)
                    }
                }
            }

            // When the system picks the languages, both language screens and their download
            // queueing are skipped, and the flow goes straight to the notification step.
            override fun languagesAutomaticallySelectedBySystem() {
                showNotificationToggleStep(listener)
            }
        })
    }

    private fun showNotificationToggleStep(listener: FirstLaunchUiFlow.FlowCompletedListener) {
        // If permissions cannot be requested, the toggle screen is never shown and the flow moves
        // straight to the free-trial decision.
        if (!notificationPermissionManager.canRequestPermissions()) {
            onNotificationTogglePassed(listener)
        } else {
            showNotificationToggleScreen(listener)
        }
    }

    private fun onNotificationTogglePassed(listener: FirstLaunchUiFlow.FlowCompletedListener) {
        // The free-trial screen is shown only when a trial is available. Otherwise the flow
        // completes here.
        if (freeTrialAvailable.freeTrialAvailable()) {
            showStartFreeTrialScreen(listener)
        } else {
            listener.flowCompleted()
        }
    }

    /**
     * Separates a user's choice from a system's automatic choice, so start can send each one down
     * a different path.
     */
    interface InstructionLanguageStepListener {
        fun instructionLanguageSelected()
        fun languagesAutomaticallySelectedBySystem()
    }

    private fun showLearningLanguageChoiceScreen(onStepCompletion: () -> Unit) {
        screenDisplay.switchToNewScreen(chooseLearningLanguageScreenFactory.create(object : ChooseLearningLanguageScreen.Listener {
            override fun onLanguageSelected(language: Language) {
                changeLearningLanguageService.changeLearningLanguage(language)
                queueSoundDownloadsForEnabledAndFreeCategories()
                onStepCompletion()
            }

            // A system close still moves to the next step, but without changing the learning
            // language or queueing downloads.
            override fun closeRequestedBySystem() {
                onStepCompletion()
            }
        }))
    }

    private fun showInstructionLanguageScreen(listener: InstructionLanguageStepListener) {
        screenDisplay.switchToNewScreen(chooseInstructionLanguageScreenFactory.create(object : ChooseInstructionLanguageScreen.Listener {
            override fun onLanguageSelected(language: Language) {
                // The language is changed before downloads are queued, and the listener runs last,
                // so the next step begins only after both.
                changeNativeLanguageService.changeNativeLanguage(language)
                queueSoundDownloadsForEnabledAndFreeCategories()
                listener.instructionLanguageSelected()
            }

            override fun languagesAutomaticallySelectedBySystem() {
                listener.languagesAutomaticallySelectedBySystem()
            }
        }))
    }

    private fun queueSoundDownloadsForEnabledAndFreeCategories() {
        // Queues one download per cached category. If the list is empty, nothing is queued.
        enabledAndFreeCategories.forEach {
            queueDownloadOfLanguageTermSetSoundFilesService.queue(it.themeName)
        }
    }

    private fun showNotificationToggleScreen(listener: FirstLaunchUiFlow.FlowCompletedListener) {
        val screen = notificationsToggleScreenFactory.create(
            false,
            object : NotificationsToggleScreenFactory.Listener {
                // A user close always leads to the free-trial screen on this path.
                override fun onCloseClicked() {
                    showStartFreeTrialScreen(listener)
                }

                override fun closeRequestedBySystem() {
                    // On a system close, an activated code ends the flow. Otherwise the free-trial
                    // screen follows.
                    if (codeActivationManager.hasBeenActivated()) {
                        listener.flowCompleted()
                    } else {
                        showStartFreeTrialScreen(listener)
                    }
                }
            }, NotificationScreenOpener.ONBOARDING
        )
        screenDisplay.switchToNewScreen(screen)
    }

    private fun showStartFreeTrialScreen(listener: FirstLaunchUiFlow.FlowCompletedListener) {
        // The same identifier is passed no matter which path reached this screen.
        val flowId = "first-launch-flow"
        val screen = startFreeTrialScreenFactory.create(
            flowId,
            object : StartFreeTrialScreenFactory.Listener {
                // A successful purchase and a close request both end the flow, so this screen is
                // always the last step whenever it is shown.
                override fun onAfterPurchaseSuccess() {
                    listener.flowCompleted()
                }

                override fun onCloseRequested() {
                    listener.flowCompleted()
                }
            }, true
        )
        screenDisplay.switchToNewScreen(screen)
    }
}
