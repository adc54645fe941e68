package com.sybeno.tkl.ui.parent.testresult;

import com.sybeno.tkl.service.api.testresult.GameWithResult;

/**
 * An entry of the game select box; its toString is the text shown.
 */
interface GamesListItem {
    GameWithResult toGame();
}
