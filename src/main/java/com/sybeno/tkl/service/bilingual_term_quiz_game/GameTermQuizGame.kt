/*
 * A multiple-choice quiz that asks about the terms in list order. Each question shows its term
 * together with three other terms as wrong choices, with the correct term placed at a random
 * position. The caller selects an index, checks it, and then calls nextQuestion. The score counts
 * only questions answered correctly on the first check. Listeners hear about a question once it is
 * answered correctly; the start timestamp they receive comes from onStartOfQuestion. Construction
 * already moves the quiz to question 0.
 */
package com.sybeno.tkl.service.bilingual_term_quiz_game

import com.badlogic.gdx.utils.Array
import com.sybeno.tkl.service.api.GameTerms
import com.sybeno.tkl.service.api.domain.GameTerm
import com.sybeno.tkl.service.api.quiz.QuizGame
import com.sybeno.tkl.service.api.quiz.QuizGameListener
import com.sybeno.tkl.service.memory_game.itemshuffler.ItemShuffler
import com.sybeno.tkl.standard.library.time.Clock

import java.util.Random

class GameTermQuizGame(private val allTerms: GameTerms, private val numberOfPairsToPlay: Int, private val clock: Clock) : QuizGame {
    private var numberOfCorrectAnswers = 0
    private var firstGuess = true
    private val listeners = Array<QuizGameListener>()
    /**
     * Starts at -1 so that the nextQuestion call in init lands on index 0.
     */
    private var questionIndex = -1
    private lateinit var questionTerm: GameTerm
    private var currentTerms: MutableList<GameTerm>? = null
    /**
     * Listeners receive this sentinel unchanged if onStartOfQuestion was not called for the
     * current question.
     */
    private var questionStartTimestampInMillis = Long.MIN_VALUE
    private var selectedIndex = -1

    init {
        // Four terms are needed: the question term plus three wrong choices.
        if (allTerms.size < MINIMUM_NUMBER_OF_TERMS) {
            error("Quiz requires at least four terms")
        }
        nextQuestion()
    }

    override fun onStartOfQuestion() {
        questionStartTimestampInMillis = clock.currentTimeInMillis()
    }

    override fun getAllTerms(): GameTerms = allTerms

    override fun getQuestionIndex(): Int = questionIndex

    override fun getQuestionTerm(): GameTerm = questionTerm

    override fun getSelectedIndex(): Int = selectedIndex

    override fun getCorrectIndex(): Int = currentTerms!!.indexOf(questionTerm)

    override fun getScore(): Float {
        // The denominator is the number of questions reached so far, which is at least 1 after
        // init. For example, 3 first-try answers over 4 questions give 0.75.
        return numberOfCorrectAnswers.toFloat() / (questionIndex + 1).toFloat()
    }

    override fun getTerm(index: Int): GameTerm {
        return currentTerms!![index]
    }

    override fun getNumberOfCards(): Int = currentTerms!!.size

    override fun addListener(listener: QuizGameListener) {
        listeners.add(listener)
    }

    override fun select(selectedChoiceIndex: Int) {
        this.selectedIndex = selectedChoiceIndex
    }

    override fun checkAnswerAndUpdateCount(): Boolean {
        // Uses an identity comparison. A selection of -1 (nothing selected) is always wrong.
        val isCorrect = selectedIndex >= 0 && getTerm(selectedIndex) === questionTerm
        if (isCorrect && firstGuess) {
            numberOfCorrectAnswers++
        }
        if (isCorrect) {
            dispatchTermResultToListeners(isCorrectOnFirstAttempt = firstGuess)
        } else {
            // One wrong check removes first-attempt credit for this question, even if a later
            // check is correct.
            firstGuess = false
        }
        return isCorrect
    }

    override fun canCheck(): Boolean {
        return selectedIndex >= 0 && selectedIndex < currentTerms!!.size
    }

    /**
     * With numberOfPairsToPlay equal to 5, the quiz counts as finished once questionIndex reaches
     * 4.
     */
    override fun isFinished(): Boolean = questionIndex >= numberOfPairsToPlay - 1

    override fun nextQuestion() {
        questionIndex++
        questionTerm = allTerms[questionIndex]
        selectedIndex = -1
        firstGuess = true
        val terms: MutableList<GameTerm> = ArrayList()
        terms.addAll(allTerms)
        // Removes the question term from the candidates so it cannot also appear as a wrong
        // choice.
        terms.removeAt(questionIndex)
        // Pick three other terms as wrong choices, then insert the question term at a random position
        currentTerms = ItemShuffler(terms, 3).get()
        val random = Random()
        // nextInt(size + 1) gives a value from 0 to size inclusive. With three wrong choices, the
        // question term can take any of four positions, including the end.
        currentTerms!!.add(random.nextInt(currentTerms!!.size + 1), questionTerm)
    }

    private fun dispatchTermResultToListeners(isCorrectOnFirstAttempt: Boolean) {
        for (listener in listeners) {
            listener.onQuestionCompleted(questionTerm, isCorrectOnFirstAttempt, questionStartTimestampInMillis, clock.currentTimeInMillis())
        }
    }

    companion object {
        private const val MINIMUM_NUMBER_OF_TERMS = 4
    }
}
