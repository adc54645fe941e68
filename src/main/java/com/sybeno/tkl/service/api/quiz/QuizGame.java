/*
 * Quiz played one question at a time: onStartOfQuestion, then select a card index, then
 * checkAnswerAndUpdateCount once canCheck allows, then nextQuestion until isFinished. Added
 * listeners hear about completed questions, and getScore reports a float score.
 */
package com.sybeno.tkl.service.api.quiz;

import com.sybeno.tkl.service.api.GameTerms;
import com.sybeno.tkl.service.api.domain.GameTerm;

public interface QuizGame {

    void onStartOfQuestion();

    GameTerm getQuestionTerm();

    int getNumberOfCards();

    boolean isFinished();

    int getCorrectIndex();

    void select(int selectedIndex);

    int getSelectedIndex();

    boolean canCheck();

    boolean checkAnswerAndUpdateCount();

    void addListener(QuizGameListener quizGameListener);

    void nextQuestion();

    GameTerm getTerm(int index);

    int getQuestionIndex();

    float getScore();

    GameTerms getAllTerms();
}
