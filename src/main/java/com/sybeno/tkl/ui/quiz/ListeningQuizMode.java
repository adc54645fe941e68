/*
 * Quiz mode that tests listening but not reading, and reports results as TERM_QUIZ_LISTENING.
 * Every getter returns a constant field.
 */
package com.sybeno.tkl.ui.quiz;

import com.sybeno.tkl.service.api.testresult.GameWithResult;

public final class ListeningQuizMode implements QuizMode {
  private final boolean isListeningTested = true;
  private final boolean isReadingTested = false;
  private final GameWithResult gameWithResult = GameWithResult.TERM_QUIZ_LISTENING;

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
