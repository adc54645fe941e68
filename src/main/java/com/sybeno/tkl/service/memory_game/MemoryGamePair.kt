/*
 * Pair handed to listeners on a match: the term is fixed at construction, while the two cards and
 * an optional sound resource name are set afterwards by MemoryGameImpl. Because the cards are
 * lateinit, reading either one before setCards throws UninitializedPropertyAccessException.
 */
package com.sybeno.tkl.service.memory_game

import com.sybeno.tkl.service.api.domain.GameTerm
import com.sybeno.tkl.service.api.domain.memory.MemoryCard
import com.sybeno.tkl.service.api.domain.memory.Pair

internal class MemoryGamePair(override val gameTerm: GameTerm) : Pair {
    override lateinit var primaryMemoryCard: MemoryCard
    override lateinit var secondaryMemoryCard: MemoryCard
    private var soundResourceNameProperty: String? = null

    override val soundresourceName: String?
        get() = soundResourceNameProperty

    fun setCards(primaryCard: MemoryCard, secondaryCard: MemoryCard) {
        primaryMemoryCard = primaryCard
        secondaryMemoryCard = secondaryCard
    }

    fun setSoundResourceName(soundResourceName: String?) {
        soundResourceNameProperty = soundResourceName
    }
}
