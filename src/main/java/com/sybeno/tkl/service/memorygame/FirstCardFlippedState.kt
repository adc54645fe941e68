/*
 * Handles the click after a first card is face up. A click on that same card keeps this state and
 * sends nothing. Any other card ends the turn and returns to idle. It then reports either a match,
 * which also removes both cards and may report that all pairs are found, or a non-match.
 */
package com.sybeno.tkl.service.memorygame

internal class FirstCardFlippedState(
        private val owner: MemoryGameImpl,
        private val firstFlippedCardPosition: Int) : MemoryGameImplState {

    override fun createNextState(cardSelectedPosition: Int): MemoryGameImplState {
        // A repeat click on the face-up card leaves the turn open.
        if (cardSelectedPosition == firstFlippedCardPosition) {
            return this
        }
        return IdleState(owner)
    }

    override fun dispatchStateTransitionEvents(newState: MemoryGameImplState, position: Int) {
        if (position != firstFlippedCardPosition) {
            clickedOnDifferentCard(position)
        }
    }

    private fun clickedOnDifferentCard(position: Int) {
        if (owner.areCardsOfTheSamePair(firstFlippedCardPosition, position)) {
            match(position)
        } else {
            nonMatch(position)
        }
    }

    private fun match(secondFlippedCardPosition: Int) {
        // The match is reported before removal because the report reads the first card, and
        // removal would clear it.
        owner.registerMatchAndNotifyListener(firstFlippedCardPosition, secondFlippedCardPosition)
        owner.removeCardFromPlayingField(firstFlippedCardPosition)
        owner.removeCardFromPlayingField(secondFlippedCardPosition)
        owner.notifyListenerOfAllPairsFoundIfAllPairsFound()
    }

    private fun nonMatch(secondFlippedCardPosition: Int) {
        owner.notifyListenerOfNonMatch(firstFlippedCardPosition, secondFlippedCardPosition)
    }
}
