/*
 * A game listener that is also told when a quiz ends, with the total points scored.
 */
package com.sybeno.tkl.ui.quiz;

import com.sybeno.tkl.ui.game.GameListener;

public interface QuizGameScreenListener  extends GameListener {

  void onFinished(int totalPoints);
}
