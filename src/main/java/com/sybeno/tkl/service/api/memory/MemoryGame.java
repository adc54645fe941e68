/*
 * Memory game that extends its readable state: it registers listeners, takes card clicks by
 * position, answers card and word queries, and creates state snapshots.
 */
package com.sybeno.tkl.service.api.memory;

import com.sybeno.tkl.service.api.domain.GameWord;

import java.util.Collection;

public interface MemoryGame extends MemoryGameState {

    public void registerListener(MemoryGameListener listener);

    public void clickedOnCard(int position);

    public Collection<GameWord> getAllGameWords();

    public MemoryGameState createSnapshot();

    public boolean hasCardOnPosition(int position2);
}
