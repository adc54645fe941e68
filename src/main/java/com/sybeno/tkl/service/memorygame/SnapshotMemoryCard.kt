/*
 * Fixed copy of a card: the four values are read from the source once, at construction, and kept.
 */
package com.sybeno.tkl.service.memorygame

import com.sybeno.tkl.service.api.domain.GameWord
import com.sybeno.tkl.service.api.domain.memory.MemoryCard

internal class SnapshotMemoryCard(other: MemoryCard) : MemoryCard {
    override val imageResourceName: String = other.imageResourceName
    override val text: String = other.text
    override val spokenTextResourceName: String = other.spokenTextResourceName
    override val word: GameWord = other.word
}
