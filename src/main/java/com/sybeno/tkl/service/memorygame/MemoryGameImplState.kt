/*
 * Turn state: picks its successor, then, as the old state, sends the events.
 */
package com.sybeno.tkl.service.memorygame

internal interface MemoryGameImplState {

    fun createNextState(cardSelectedPosition: Int): MemoryGameImplState

    fun dispatchStateTransitionEvents(newState: MemoryGameImplState, position: Int)
}
