/*
 * Gives a memory game's cards by position, and how many there are.
 */
package com.sybeno.tkl.service.api.memory

import com.sybeno.tkl.service.api.domain.memory.MemoryCard

interface MemoryGameState {

    fun getCard(position: Int): MemoryCard

    val numberOfCards: Int

}
