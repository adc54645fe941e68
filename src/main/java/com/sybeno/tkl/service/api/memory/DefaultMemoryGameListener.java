/*
 * Abstract base that implements three memory-game listener callbacks as no-ops, so a subclass must
 * supply only notifyMatchFound.
 */
package com.sybeno.tkl.service.api.memory;

public abstract class DefaultMemoryGameListener implements MemoryGameListener {

    @Override
    public void notifyFirstCardOfTurnFacingUp(int position) {}

    @Override
    public void notifyNonMatchFound(int position1, int position2) {}

    @Override
    public void notifyAllPairsFound(int numberOfWords) {}
    
}
