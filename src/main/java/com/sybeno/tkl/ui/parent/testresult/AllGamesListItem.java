/*
 * Game list entry that shows only its given text and maps to no game, returning null from toGame.
 */
package com.sybeno.tkl.ui.parent.testresult;

import com.sybeno.tkl.service.api.testresult.GameWithResult;

class AllGamesListItem implements GamesListItem {
    private String text;

    AllGamesListItem(String text) {
        this.text = text;
    }

    @Override
    public GameWithResult toGame() {
        return null;
    }

    @Override
    public String toString() {
        return text;
    }
}
