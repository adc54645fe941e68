package com.sybeno.tkl.service.api.domain.memory

import com.sybeno.tkl.service.api.domain.GameWord

/**
 * One card of a memory game: the word it shows, with its text, image and spoken text.
 */
interface MemoryCard {
    val imageResourceName: String
    val text: String
    val spokenTextResourceName: String
    val word: GameWord
}
