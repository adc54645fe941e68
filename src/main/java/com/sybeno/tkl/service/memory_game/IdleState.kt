/*
 * State with no card face up: any click moves to FirstCardFlippedState with that position and
 * reports the first card of the turn as facing up.
 */
package com.sybeno.tkl.service.memory_game

internal class IdleState(private val owner: MemoryGameImpl) : MemoryGameImplState {
    override fun createNextState(position: Int): MemoryGameImplState {
        return FirstCardFlippedState(owner, position)
    }

    override fun dispatchStateTransitionEvents(newState: MemoryGameImplState, position: Int) {
        owner.faceUpFirstCardOfTurnAndNotifyListener(position)
    }
}
