/*
 * Card showing a single word: its text and spoken resource come from the word, and its image and
 * pair come from the word's term. MemoryGameImpl compares pair to decide a match, so cards with
 * different words of the same term match.
 */
package com.sybeno.tkl.service.memory_game

import com.sybeno.tkl.service.api.domain.GameTerm
import com.sybeno.tkl.service.api.domain.GameWord
import com.sybeno.tkl.service.api.domain.memory.MemoryCard

internal class SpecificLanguageGameMemoryCard(override val word: GameWord) : MemoryCard {
    override val imageResourceName: String
    override val text: String
    override val spokenTextResourceName: String
    val pair: GameTerm

    init {
        imageResourceName = word.term.imageResourceName
        text = word.text
        spokenTextResourceName = word.spokenTextResourceName
        pair = word.term
    }
}
