/*
 * Creates quizzes that ask every given term once; fewer than four terms make the game constructor
 * throw IllegalStateException.
 */
package com.sybeno.tkl.service.bilingualtermquizgame

import com.sybeno.tkl.service.api.GameTerms
import com.sybeno.tkl.service.api.quiz.QuizGame
import com.sybeno.tkl.service.api.quiz.QuizGameFactory
import com.sybeno.tkl.standard.library.time.Clock

class SimpleQuizGameFactory(private val clock: Clock) : QuizGameFactory {

    override fun newGame(terms: GameTerms): QuizGame {
        return GameTermQuizGame(terms, terms.size, clock)
    }
}
