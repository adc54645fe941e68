/*
 * Receives the memory screen's all-pairs-found event in addition to the GameListener callbacks.
 */
package com.sybeno.tkl.ui.memory;

import com.sybeno.tkl.ui.game.GameListener;

public interface MemoryGameScreenListener extends GameListener {

    void onAllPairsFound(int currentRound);

}
