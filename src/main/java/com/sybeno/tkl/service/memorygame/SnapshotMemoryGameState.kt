/*
 * Records which cards are still on the field. Positions whose cards were removed stay null and
 * make getCard throw, so the snapshot is unaffected by later clicks.
 */
package com.sybeno.tkl.service.memorygame

import com.sybeno.tkl.service.api.domain.memory.MemoryCard
import com.sybeno.tkl.service.api.memory.MemoryGame
import com.sybeno.tkl.service.api.memory.MemoryGameState

internal class SnapshotMemoryGameState(game: MemoryGame) : MemoryGameState {

    private val memoryCards = fromGame(game)
    private val numberOfCards = memoryCards.size

    override fun getCard(position: Int): MemoryCard {
        return memoryCards[position] ?: throw IllegalArgumentException("Snapshot contains no card at position: $position")
    }

    private fun fromGame(game: MemoryGame): Array<MemoryCard?> {

        val memoryCards = arrayOfNulls<MemoryCard?>(game.numberOfCards)

        // Checks presence first because the game's getCard throws for removed cards.
        for (i in 0 until game.numberOfCards) {
            if (game.hasCardOnPosition(i)) {
                val card = game.getCard(i)
                memoryCards[i] = SnapshotMemoryCard(card)
            }
        }
        return memoryCards
    }
}
