package com.sybeno.tkl.service.api.domain.memory

import com.sybeno.tkl.service.api.domain.GameTerm

/**
 * The two matching cards of one term in a memory game.
 */
interface Pair {
    val gameTerm: GameTerm
    val primaryMemoryCard: MemoryCard
    val secondaryMemoryCard: MemoryCard
    val soundresourceName: String?
}
