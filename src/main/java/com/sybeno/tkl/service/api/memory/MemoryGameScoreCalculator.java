/*
 * Turns two counts, bad and total, into an integer memory-game score.
 */
package com.sybeno.tkl.service.api.memory;

public interface MemoryGameScoreCalculator {

    public int calculate(int bad, int total);

}
