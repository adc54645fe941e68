/*
 * Contract for building a GameSelectionScreen for one category and listener.
 */
package com.sybeno.tkl.ui.select.game

import com.sybeno.tkl.service.api.domain.Category

interface GameSelectionScreenFactory {
    fun create(category: Category, listener: GameSelectionScreenListener): GameSelectionScreen
}
