/*
 * Adapts a game word into a memory card, copying its text, its sound name and the term's image;
 * pair keeps the term so cards can be compared by it.
 */
package com.sybeno.tkl.service.memorygame

import com.sybeno.tkl.service.api.domain.GameTerm
import com.sybeno.tkl.service.api.domain.GameWord
import com.sybeno.tkl.service.api.domain.memory.MemoryCard

internal class SpecificLanguageGameMemoryCard(override val word: GameWord) : MemoryCard {
    override val imageResourceName: String = word.term.imageResourceName
    override val text: String = word.text
    override val spokenTextResourceName: String = word.spokenTextResourceName

    val pair: GameTerm = word.term
}
