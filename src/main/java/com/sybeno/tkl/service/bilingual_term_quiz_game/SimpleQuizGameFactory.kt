/*
 * Creates quiz games that ask one question per term, using the supplied clock to time each
 * question.
 */
package com.sybeno.tkl.service.bilingual_term_quiz_game

import com.sybeno.tkl.service.api.GameTerms
import com.sybeno.tkl.service.api.quiz.QuizGame
import com.sybeno.tkl.service.api.quiz.QuizGameFactory
import com.sybeno.tkl.standard.library.time.Clock

class SimpleQuizGameFactory(private val clock: Clock) : QuizGameFactory {
  override fun newGame(terms: GameTerms): QuizGame = GameTermQuizGame(terms, terms.size, clock)
}
