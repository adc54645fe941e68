/*
 * Extends the read-only List of GameTerm with an add method returning a Boolean.
 */
package com.sybeno.tkl.service.api

import com.sybeno.tkl.service.api.domain.GameTerm

interface GameTerms : List<GameTerm> {
    override fun get(index: Int): GameTerm

    fun add(gameTerm: GameTerm): Boolean
}
