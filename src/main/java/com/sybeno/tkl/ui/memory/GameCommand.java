/*
 * Base for deferred view commands; it stores a non-null game snapshot taken at construction, so
 * execute shows the state as of creation rather than as of running.
 */
package com.sybeno.tkl.ui.memory;

import com.sybeno.tkl.service.api.memory.MemoryGame;
import com.sybeno.tkl.service.api.memory.MemoryGameState;
import com.sybeno.tkl.standard.library.Preconditions;

abstract class GameCommand {
    private final MemoryGameState gameState;

    protected GameCommand(MemoryGame game) {
        this.gameState = (MemoryGameState) Preconditions.checkNotNull(game.createSnapshot());
    }

    public abstract void execute();

    protected MemoryGameState getGameState() {
        return gameState;
    }
}
