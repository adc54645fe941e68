/*
 * Quiz mode that tests both listening and reading, and reports results as TERM_QUIZ. Every getter
 * returns a constant field.
 */
package com.sybeno.tkl.ui.quiz;

import com.sybeno.tkl.service.api.testresult.GameWithResult;

public final class ReadingAndListeningQuizMode implements QuizMode {
  private final boolean isListeningTested = true;
  private final boolean isReadingTested = true;
  private final GameWithResult gameWithResult = GameWithResult.TERM_QUIZ;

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
