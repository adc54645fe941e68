/*
 * State of a turn with one card face up, remembering its position. A click on another position
 * moves back to IdleState and checks the two cards: a match is counted, both cards are removed and
 * the game checks whether it is finished, while a non-match is only counted and reported. A click
 * on the same position keeps this state and reports nothing.
 */
package com.sybeno.tkl.service.memory_game

internal class FirstCardFlippedState(private val owner: MemoryGameImpl, private val firstFlippedCardPosition: Int) : MemoryGameImplState {
    override fun createNextState(position: Int): MemoryGameImplState {
        return if (position != firstFlippedCardPosition) {
            IdleState(owner)
        } else {
            this
        }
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

    /**
     * The match is reported before the removals because reporting reads the card at the first
     * position, and getGameCard fails on a position that is already null.
     */
    private fun match(position: Int) {
        owner.registerMatchAndNotifyListener(firstFlippedCardPosition, position)
        owner.removeCardFromPlayingField(firstFlippedCardPosition)
        owner.removeCardFromPlayingField(position)
        owner.notifyListenerOfAllPairsFoundIfAllPairsFound()
    }

    private fun nonMatch(position: Int) {
        owner.notifyListenerOfNonMatch(firstFlippedCardPosition, position)
    }
}
