/*
 * Shows a subscription offer for the "subscribe" deeplink unless paid content is already
 * available, in which case it reports SKIPPED. The screen is the free-trial screen when a trial is
 * available and the all-offers screen otherwise. Both screens get the "subscribe-deeplink" source
 * string. Every close and purchase callback returns to category selection. No query parameters of
 * the operation are read.
 */
package com.sybeno.tkl.ui.launch

import com.sybeno.tkl.service.api.iap.FreeTrialAvailableRepository
import com.sybeno.tkl.service.api.iap.IsPaidContentAvailableRepository
import com.sybeno.tkl.ui.category.CategorySelectionUiFlow
import com.sybeno.tkl.ui.screen.ScreenDisplay
import com.sybeno.tkl.ui.screen.TklScreen
import com.sybeno.tkl.ui.start_free_trail.StartFreeTrialScreenFactory
import com.sybeno.tkl.ui.subscribe_all_offers.PurchaseCategoryViewListener
import com.sybeno.tkl.ui.subscribe_all_offers.SubscribeAllOffersScreenFactory

class SubscribeDeeplinkCommandImpl(
    val categorySelectionUiFlow: CategorySelectionUiFlow,
    private val screenDisplay: ScreenDisplay,
    private val freeTrialScreenFactory: StartFreeTrialScreenFactory,
    private val subscribeAllOffersScreenFactory: SubscribeAllOffersScreenFactory,
    private val isFreeTrialAvailableRepository: FreeTrialAvailableRepository,
    private val isPaidContentAvailableRepository: IsPaidContentAvailableRepository
) : DeeplinkCommand {

    override fun launch(operation: AppDeeplinkingLaunchOperation): DeeplinkCommand.LaunchResult {
        println("SubscribeDeeplinkCommandImpl")
        // When paid content is available no screen is shown; returning SKIPPED makes the runner
        // track the link as a not-found launch operation.
        if (isPaidContentAvailableRepository.isPaidContentAvailable()) {
            return DeeplinkCommand.LaunchResult.SKIPPED
        }

        screenDisplay.switchToNewScreen(createScreen())

        return DeeplinkCommand.LaunchResult.LAUNCHED
    }

    private fun createScreen(): TklScreen {
        // Availability is checked each time the link runs, so the screen chosen follows the
        // current trial state.
        return if (isFreeTrialAvailableRepository.freeTrialAvailable()) {
            freeTrialScreenFactory.create(
                "subscribe-deeplink",
                object : StartFreeTrialScreenFactory.Listener {
                    override fun onAfterPurchaseSuccess() {
                        categorySelectionUiFlow.start()
                    }

                    override fun onCloseRequested() {
                        categorySelectionUiFlow.start()
                    }
                }, true
            )

        } else {
            // Closing the screen and completing a purchase both lead to the same place: category
            // selection.
            subscribeAllOffersScreenFactory.create(
                object : PurchaseCategoryViewListener {
                    override fun onCloseScreen() {
                        categorySelectionUiFlow.start()
                    }

                    override fun onPurchased() {
                        categorySelectionUiFlow.start()
                    }

                },
                null,
                "subscribe-deeplink"
            )
        }
    }
}
