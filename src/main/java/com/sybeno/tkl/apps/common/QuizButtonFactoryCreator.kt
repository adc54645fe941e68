/*
 * Builds a QuizButtonFactoryImpl when invoked, passing it the resource provider obtained with req
 * from the provided dependencies.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.ui.select.game.components.QuizButtonFactoryImpl

import org.ooverkommelig.req

internal class QuizButtonFactoryCreator(
    private val provided: AppsCommonApplicationSgd.Provided
) : () -> QuizButtonFactoryImpl {
    override fun invoke() =
        QuizButtonFactoryImpl(
            resourceProvider = req(provided.resourceProvider())
        )
}
