/*
 * Quiz mode that tests reading but not listening, and reports results as TERM_QUIZ_READING. Every
 * getter returns a constant field.
 */
package com.sybeno.tkl.ui.quiz;

import com.sybeno.tkl.service.api.testresult.GameWithResult;

public final class ReadingQuizMode implements QuizMode {
  private final boolean isListeningTested = false;
  private final boolean isReadingTested = true;
  private final GameWithResult gameWithResult = GameWithResult.TERM_QUIZ_READING;

  public GameWithResult getGameWithResult() {
    return gameWithResult;
  }

  public boolean isListeningTested() {
    return isListeningTested;
  }

  public boolean isReadingTested() {
    return isReadingTested;
  }
}
