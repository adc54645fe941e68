package com.sybeno.tkl.ui.memory;

import com.sybeno.tkl.service.api.domain.memory.Pair;
import com.sybeno.tkl.service.api.memory.MemoryGameState;

/**
 * What the memory game controller asks of the screen. Cards are named by their index in the grid.
 */
public interface MemoryGameView {
    void setGameState(MemoryGameState gameState);

    void allPairsFound(int totalNumberOfFoundPairs);

    void removeCard(int index);

    void firstCardOfTurnFaceUp(int index);

    void matchFound(Pair pair, int lastFlippedCardIndex, int cardIndex);

    void nonMatchFound(int previouslyClickedCard, int lastClickedCardIndex);

    void disableInteraction();

    void enableInteraction();

    void faceDownCards(int... indices);
}
