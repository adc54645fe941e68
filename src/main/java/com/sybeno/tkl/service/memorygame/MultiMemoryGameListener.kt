/*
 * Fans each game event out to every registered listener in the order they were added, so the game
 * holds one listener field while any number of observers subscribe.
 */
package com.sybeno.tkl.service.memorygame

import com.sybeno.tkl.service.api.domain.memory.Pair
import com.sybeno.tkl.service.api.memory.MemoryGameListener

internal class MultiMemoryGameListener : MemoryGameListener {
    private val delegatees = ArrayList<MemoryGameListener>()

    /**
     * There is no removal and no duplicate check: a listener added twice gets each event twice.
     */
    fun addDelegatee(delegatee: MemoryGameListener) {
        delegatees.add(delegatee)
    }

    override fun notifyFirstCardOfTurnFacingUp(position: Int) {
        // Calls are direct, so an exception from one listener stops delivery to the ones after it.
        for (listener in delegatees) {
            listener.notifyFirstCardOfTurnFacingUp(position)
        }
    }

    override fun notifyMatchFound(pair: Pair, firstFlippedCardPosition: Int, secondFlippedCardPosition: Int) {
        for (listener in delegatees) {
            listener.notifyMatchFound(pair, firstFlippedCardPosition, secondFlippedCardPosition)
        }
    }

    override fun notifyNonMatchFound(firstFlippedCardPosition: Int, secondFlippedCardPosition: Int) {
        for (listener in delegatees) {
            listener.notifyNonMatchFound(firstFlippedCardPosition, secondFlippedCardPosition)
        }
    }

    override fun notifyAllPairsFound(numberOfAttempts: Int) {
        for (listener in delegatees) {
            listener.notifyAllPairsFound(numberOfAttempts)
        }
    }
}
