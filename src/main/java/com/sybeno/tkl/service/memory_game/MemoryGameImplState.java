/*
 * Memory-game state that reports transitions from a previous state and yields its successor for a
 * lap count.
 */
package com.sybeno.tkl.service.memory_game;

public interface MemoryGameImplState {
    void dispatchStateTransitionEvents(MemoryGameImplState previousState, int previousTotalLapCount);

    MemoryGameImplState createNextState(int totalLapCount);
}
