/*
 * Reports a finished game with its score, category, last-level flag, listener and game type.
 */
package com.sybeno.tkl.ui.finish;

import com.sybeno.tkl.service.api.GameType;
import com.sybeno.tkl.service.api.domain.Category;

public interface GameFinishWorkflow {
    void gameFinished(Score score, Category category, boolean isLastLevel, GameFinishedFlowEventListener gameFinishedFlowEventListener, GameType gameType);
}
