package com.sybeno.tkl.ui.quiz;

import com.sybeno.tkl.service.api.testresult.GameWithResult;

/**
 * What a quiz tests: reading the word, hearing it, or both.
 */
public interface QuizMode {
  GameWithResult getGameWithResult();

  boolean isListeningTested();

  boolean isReadingTested();
}
