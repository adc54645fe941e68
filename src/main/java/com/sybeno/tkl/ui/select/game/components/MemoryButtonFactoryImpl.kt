/*
 * Builds each MemoryButton with the shared resource provider and sets its grid size before
 * returning it.
 */
package com.sybeno.tkl.ui.select.game.components

import com.sybeno.tkl.ui.assets.ResourceProvider

class MemoryButtonFactoryImpl(private val resourceProvider: ResourceProvider) : MemoryButtonFactory {
    override fun create(rowCount: Int, columnCount: Int): MemoryButton =
        MemoryButton(resourceProvider).apply { initialize(rowCount, columnCount) }
}
