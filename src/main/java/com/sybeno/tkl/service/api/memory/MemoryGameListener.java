/*
 * Callbacks for a turn's first face-up card, a match or non-match of two positions, and all pairs
 * found.
 */
package com.sybeno.tkl.service.api.memory;

import com.sybeno.tkl.service.api.domain.memory.Pair;

public interface MemoryGameListener {

    public void notifyMatchFound(Pair pair, int position1, int position2);

    public void notifyFirstCardOfTurnFacingUp(int position);

    public void notifyNonMatchFound(int position1, int position2);

    public void notifyAllPairsFound(int numberOfPairs);
}
