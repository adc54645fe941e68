/*
 * Receives each finished quiz question with its term, its correctness, and its start and
 * completion times.
 */
package com.sybeno.tkl.service.api.quiz;

import com.sybeno.tkl.service.api.domain.GameTerm;

public interface QuizGameListener {

    public void onQuestionCompleted(GameTerm questionTerm, boolean correctAnswer, long startedAt, long completedAt);

}
