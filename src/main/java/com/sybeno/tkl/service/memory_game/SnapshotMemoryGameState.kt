/*
 * Captures which positions of a game still hold cards and copies each one into a
 * SnapshotMemoryCard. Removed positions stay null, and getCard throws for them. numberOfCards
 * equals the game's full card count, including removed positions.
 */
package com.sybeno.tkl.service.memory_game

import com.sybeno.tkl.service.api.domain.memory.MemoryCard
import com.sybeno.tkl.service.api.memory.MemoryGame
import com.sybeno.tkl.service.api.memory.MemoryGameState

internal class SnapshotMemoryGameState(game: MemoryGame) : MemoryGameState {
    override val numberOfCards: Int
    private val memoryCards: Array<MemoryCard?>

    init {
        memoryCards = arrayOfNulls(game.numberOfCards)
        for (i in 0 until game.numberOfCards) {
            if (game.hasCardOnPosition(i)) {
                val card: MemoryCard = game.getCard(i)
                memoryCards[i] = SnapshotMemoryCard(card)
            }
        }
        numberOfCards = memoryCards.size
    }

    override fun getCard(position: Int): MemoryCard {
        val card = memoryCards[position] ?: throw IllegalArgumentException("Snapshot contains no card at position: $position")
        return card
    }
}
