/*
 * Forwards each game event to every registered listener in the order they were added, so
 * MemoryGameImpl only talks to this one object. Nothing prevents duplicates: a listener added
 * twice receives each event twice, and there is no way to remove one. If one delegatee throws, the
 * delegatees after it do not receive that event.
 */
package com.sybeno.tkl.service.memory_game

import com.sybeno.tkl.service.api.domain.memory.Pair
import com.sybeno.tkl.service.api.memory.MemoryGameListener

internal class MultiMemoryGameListener : MemoryGameListener {
    private val delegatees = ArrayList<MemoryGameListener>()
    fun addDelegatee(delegatee: MemoryGameListener) {
        delegatees.add(delegatee)
    }

    override fun notifyAllPairsFound(numberOfFlipsToFindAllPairs: Int) {
        for (delegatee in delegatees) {
            delegatee.notifyAllPairsFound(numberOfFlipsToFindAllPairs)
        }
    }

    override fun notifyFirstCardOfTurnFacingUp(position: Int) {
        for (delegatee in delegatees) {
            delegatee.notifyFirstCardOfTurnFacingUp(position)
        }
    }

    override fun notifyMatchFound(pair: Pair, firstCardPosition: Int, secondCardPosition: Int) {
        for (delegatee in delegatees) {
            delegatee.notifyMatchFound(pair, firstCardPosition, secondCardPosition)
        }
    }

    override fun notifyNonMatchFound(firstCardPosition: Int, secondCardPosition: Int) {
        for (delegatee in delegatees) {
            delegatee.notifyNonMatchFound(firstCardPosition, secondCardPosition)
        }
    }
}
