/*
 * Starts each turn: whatever card is clicked becomes the first face-up card, and listeners are
 * told of it.
 */
package com.sybeno.tkl.service.memorygame

internal class IdleState(private val owner: MemoryGameImpl) : MemoryGameImplState {

    override fun createNextState(cardSelectedPosition: Int): MemoryGameImplState =
        FirstCardFlippedState(owner, cardSelectedPosition)

    override fun dispatchStateTransitionEvents(newState: MemoryGameImplState, position: Int) {
        owner.faceUpFirstCardOfTurnAndNotifyListener(position)
    }
}
