/*
 * Match-event view of a term: the game fills both cards and the sound name after construction.
 */
package com.sybeno.tkl.service.memorygame

import com.sybeno.tkl.service.api.domain.GameTerm
import com.sybeno.tkl.service.api.domain.memory.MemoryCard
import com.sybeno.tkl.service.api.domain.memory.Pair

internal class MemoryGamePair(override val gameTerm: GameTerm) : Pair {
    /**
     * Lateinit, so reading either card before setCards throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var primaryMemoryCard: MemoryCard
    override lateinit var secondaryMemoryCard: MemoryCard
    /**
     * Stays null when the term has no sound.
     */
    private var soundResourceNameProperty: String? = null

    fun setCards(primaryMemoryCard: MemoryCard, secondaryMemoryCard: MemoryCard) {
        this.primaryMemoryCard = primaryMemoryCard
        this.secondaryMemoryCard = secondaryMemoryCard
    }

    fun setSoundResourceName(soundResourceName: String?) {
        this.soundResourceNameProperty = soundResourceName
    }

    override val soundresourceName get() = soundResourceNameProperty
}
