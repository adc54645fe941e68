/*
 * Three score levels, each holding its number, a display label and the sentence to speak.
 */
package com.sybeno.tkl.ui.finish;

import com.sybeno.tkl.ui.assets.Sentence;

public enum Score {

    /**
     * Low and medium scores share the same sentence.
     */
    LOW_SCORE(1, "1 of 3", Sentence.FINISH_SCORE_2),
    MEDIUM_SCORE(2, "2 of 3", Sentence.FINISH_SCORE_2),
    HIGH_SCORE(3, "3 of 3", Sentence.FINISH_SCORE_3);

    public final int number;
    public final String scoreLabel;
    public final Sentence sentence;

    Score(int number, String scoreLabel, Sentence sentence) {
        this.number = number;
        this.scoreLabel = scoreLabel;
        this.sentence = sentence;
    }

    /**
     * Any value above 2 is high and any value below 2, including zero and negatives, is low, so 5
     * maps to HIGH_SCORE and 0 maps to LOW_SCORE.
     */
    public static Score get(int numberFromServer) {
        return numberFromServer > 2
                ? HIGH_SCORE
                : numberFromServer < 2
                ? LOW_SCORE
                : MEDIUM_SCORE;
    }
}
