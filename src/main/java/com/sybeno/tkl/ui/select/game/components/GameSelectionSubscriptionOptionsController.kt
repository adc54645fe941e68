/*
 * Chooses which purchase call-to-action button the game selection screen shows and routes its
 * click to the listener. It also carries the overlay flag decided by its creator.
 */
package com.sybeno.tkl.ui.select.game.components

import com.badlogic.gdx.scenes.scene2d.Actor
import com.sybeno.tkl.service.api.iap.PurchasableWithPrice
import com.sybeno.tkl.ui.commons.ButtonFactory

class GameSelectionSubscriptionOptionsController(
    val shouldShowSubscriptionNeededOverlay: Boolean,
    private val mostExpensiveProduct: PurchasableWithPrice?,
    private val buttonFactory: ButtonFactory,
    private val listener: Listener
) {

    interface Listener {
        fun showFreeTrialClicked()

        fun showSubscriptionsClicked()
    }

    /**
     * Offers a trial only when a product exists, declares a trial period and has a price; a null
     * product gives false.
     */
    private fun shouldShowFreeTrail(): Boolean {
        return mostExpensiveProduct?.freeTrialPeriod != null && mostExpensiveProduct.hasPrice
    }

    fun createSubscribeOrStartTrialButton(): Actor {
        return if (shouldShowFreeTrail()) {
            buttonFactory.createPrimaryButton({ listener.showFreeTrialClicked() }, "free.trial.start")
        } else {
            buttonFactory.createPrimaryButton({ listener.showSubscriptionsClicked() }, "game.selection.purchase")
        }
    }
}
