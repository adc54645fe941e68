/*
 * Looks up a term's statistics for one particular game.
 */
package com.sybeno.tkl.service.api.statistics.data;

import com.sybeno.tkl.service.api.statistics.Game;

public interface GameTermStatistics {

    GameStatistics get(Game game);
}
