/*
 * Builds the finished-game popup from a score, category, last-level flag, listener and game type.
 */
package com.sybeno.tkl.ui.finish;

import com.sybeno.tkl.service.api.GameType;
import com.sybeno.tkl.service.api.domain.Category;

public interface GameFinishedPopupWindowFactory {
    GameFinishedPopupWindow create(Score score, Category category, boolean isLastLevel, GameFinishedFlowEventListener gameFinishedFlowEventListener, GameType gameType);
}
