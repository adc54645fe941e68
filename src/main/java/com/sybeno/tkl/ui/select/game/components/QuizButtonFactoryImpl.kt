/*
 * Builds each QuizButton with the shared resource provider and sets its grid size before returning
 * it.
 */
package com.sybeno.tkl.ui.select.game.components

import com.sybeno.tkl.ui.assets.ResourceProvider

class QuizButtonFactoryImpl(private val resourceProvider: ResourceProvider) : QuizButtonFactory {
    override fun create(rowCount: Int, columnCount: Int): QuizButton =
        QuizButton(resourceProvider).apply { initialize(rowCount, columnCount) }
}
