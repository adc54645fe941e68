/*
 * Copies the four values of another card when it is built, so later changes to the source card do
 * not show here. The word is copied as a reference, so the GameWord object itself is shared.
 */
package com.sybeno.tkl.service.memory_game

import com.sybeno.tkl.service.api.domain.GameWord
import com.sybeno.tkl.service.api.domain.memory.MemoryCard

internal class SnapshotMemoryCard(other: MemoryCard) : MemoryCard {
    override val imageResourceName: String
    override val spokenTextResourceName: String
    override val text: String
    override val word: GameWord

    init {
        imageResourceName = other.imageResourceName
        text = other.text
        spokenTextResourceName = other.spokenTextResourceName
        word = other.word
    }
}
