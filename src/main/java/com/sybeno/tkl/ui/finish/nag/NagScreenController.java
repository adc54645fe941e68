/*
 * Optionally wraps a game-finished listener so that an upgrade nag screen comes first.
 */
package com.sybeno.tkl.ui.finish.nag;

import com.sybeno.tkl.ui.finish.GameFinishedFlowEventListener;

public interface NagScreenController {

    GameFinishedFlowEventListener wrapEventsInNagScreenIfNeeded(GameFinishedFlowEventListener gameFinishedFlowEventListener);

}
