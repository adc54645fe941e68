/*
 * Contract for building a QuizGameScreen from a game, a quiz mode, a listener and the category.
 */
package com.sybeno.tkl.ui.quiz

import com.sybeno.tkl.service.api.domain.Category
import com.sybeno.tkl.service.api.quiz.QuizGame

interface QuizGameScreenFactory {
    fun create(
        game: QuizGame,
        quizMode: QuizMode,
        gameScreenListener: QuizGameScreenListener,
        category: Category
    ): QuizGameScreen
}
