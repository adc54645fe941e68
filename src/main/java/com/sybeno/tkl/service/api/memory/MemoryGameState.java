package com.sybeno.tkl.service.api.memory;

import com.sybeno.tkl.service.api.domain.memory.MemoryCard;

/**
 * Exposes only card lookup and count, shared by games and snapshots.
 */
public interface MemoryGameState {

    public MemoryCard getCard(int position);

    public int getNumberOfCards();

}
