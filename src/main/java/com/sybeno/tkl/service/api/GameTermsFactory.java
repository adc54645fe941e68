/*
 * Builds the game terms for a category, a per-level count and the current game.
 */
package com.sybeno.tkl.service.api;

import com.sybeno.tkl.service.api.domain.Category;
import com.sybeno.tkl.service.api.statistics.Game;

public interface GameTermsFactory
{
    GameTerms newGameTerms( Category category, int countByLevelId, Game currentGame );
}
