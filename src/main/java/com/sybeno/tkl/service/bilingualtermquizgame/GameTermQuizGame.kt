/*
 * Runs a multiple-choice quiz that asks the terms in their given order, one per question, each
 * shown among other terms with the question term at a random slot. A caller selects an index,
 * checks it, and calls nextQuestion until isFinished. Only a correct check notifies listeners,
 * passing the term, whether it was right on the first try, and the start and end times. The score
 * counts only first-try answers.
 */
package com.sybeno.tkl.service.bilingualtermquizgame

import com.badlogic.gdx.utils.Array
import com.sybeno.tkl.service.api.GameTerms
import com.sybeno.tkl.service.api.domain.GameTerm
import com.sybeno.tkl.service.api.quiz.QuizGame
import com.sybeno.tkl.service.api.quiz.QuizGameListener
import com.sybeno.tkl.service.memorygame.itemshuffler.ItemShuffler
import com.sybeno.tkl.standard.library.time.Clock
import java.util.Random

/**
 * QuizGame implementation working with terms containing a source- and a target language
 */
internal class GameTermQuizGame(
    private val allTerms: GameTerms,
    private val numberOfPairsToPlay: Int,
    private val clock: Clock,
) : QuizGame {
    private lateinit var currentTerms: MutableList<GameTerm>
    private var numberOfCorrectAnswers = 0
    /**
     * Stays Long.MIN_VALUE until onStartOfQuestion runs, and listeners receive it as the start
     * time.
     */
    private var questionStartTimestampInMillis = Long.MIN_VALUE

    private var firstGuess = true
    override var questionIndex = -1
    override var selectedIndex = -1
    override lateinit var questionTerm: GameTerm

    private val listeners = Array<QuizGameListener>()

    init {
        if (allTerms.size < 4) {
            throw IllegalStateException("Quiz requires at least four terms")
        }

        // Puts the game on question 0 before any caller sees it.
        nextQuestion()
    }

    override fun nextQuestion() {
        val allTerms = allTerms
        // Pre-increment: questionIndex starts at -1, so the first call asks term 0; calling past
        // the last term makes this lookup fail, so callers check isFinished first.
        questionTerm = allTerms[++questionIndex]
        selectedIndex = -1
        firstGuess = true

        val termCopy = mutableListOf<GameTerm>()
        termCopy.addAll(allTerms)
        termCopy.removeAt(questionIndex)
        // Three other terms, with the question term inserted at a random position.
        currentTerms = ItemShuffler(termCopy, 3).get()
        currentTerms.add(Random().nextInt(currentTerms.size+1), questionTerm)
    }

    override fun onStartOfQuestion() {
        questionStartTimestampInMillis = clock.currentTimeInMillis()
    }

    private fun dispatchTermResultToListeners(correct: Boolean) {
        for (listener: QuizGameListener in listeners) {
            listener.onQuestionCompleted(
                questionTerm,
                correct,
                questionStartTimestampInMillis,
                clock.currentTimeInMillis()
            )
        }
    }

    override fun getScore(): Float {
        // First-try correct answers over questions reached so far: 3 of 4 gives 0.75.
        return numberOfCorrectAnswers.toFloat() / (questionIndex + 1).toFloat()
    }

    override fun getAllTerms(): GameTerms {
        return allTerms
    }

    override fun getCorrectIndex(): Int {
        return currentTerms.indexOf(questionTerm)
    }

    override fun addListener(listener: QuizGameListener) {
        listeners.add(listener)
    }

    override fun getNumberOfCards(): Int {
        return currentTerms.size
    }

    override fun getTerm(index: Int): GameTerm {
        return currentTerms[index]
    }

    override fun select(index: Int) {
        selectedIndex = index
    }

    override fun canCheck(): Boolean {
        return selectedIndex >= 0 && selectedIndex < currentTerms.size
    }

    override fun checkAnswerAndUpdateCount(): Boolean {
        // Compares by identity, not equals, against the question term.
        val correct = selectedIndex >= 0 && getTerm(selectedIndex) === questionTerm
        if (correct) {
            if (firstGuess) {
                numberOfCorrectAnswers++
            }
            dispatchTermResultToListeners(firstGuess)
        } else {
            // A wrong pick forfeits the point, and the later correct answer is reported to
            // listeners as not correct.
            firstGuess = false
        }
        return correct
    }

    override fun isFinished(): Boolean {
        val clean = questionIndex >= numberOfPairsToPlay - 1
        return clean
    }

    companion object {

    }
}
