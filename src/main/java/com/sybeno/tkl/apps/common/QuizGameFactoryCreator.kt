/*
 * Builds a SimpleQuizGameFactory when invoked, giving it the clock obtained with req from the
 * provided dependencies.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.service.bilingual_term_quiz_game.SimpleQuizGameFactory

import org.ooverkommelig.req

internal class QuizGameFactoryCreator(
    private val provided: AppsCommonApplicationSgd.Provided
) : () -> SimpleQuizGameFactory {
    override fun invoke() =
        SimpleQuizGameFactory(
            clock = req(provided.clock())
        )
}
