/*
 * Orders game terms from longest to shortest answer time, looking up each term's duration by its
 * term code in the result given at construction.
 */
package com.sybeno.tkl.ui.parent.testresult;

import com.sybeno.tkl.service.api.domain.GameTerm;
import com.sybeno.tkl.service.api.testresult.CorrectAndIncorrectTermsGameResultV1;

import java.util.Comparator;

public class TermByDescendingDurationComparator implements Comparator<GameTerm> {
    private CorrectAndIncorrectTermsGameResultV1 score;

    public TermByDescendingDurationComparator(CorrectAndIncorrectTermsGameResultV1 score) {
        this.score = score;
    }

    private static int compare(long a, long b) {
        return a < b ? -1
                : a == b ? 0
                : 1;
    }

    @Override
    public int compare(GameTerm t1, GameTerm t2) {
        long durationA = score.getTermDurationInMillis(t1.getTermCode());
        long durationB = score.getTermDurationInMillis(t2.getTermCode());
        // Swapped arguments make the order descending: durations 800 and 300 put the 800 term
        // first.
        return compare(durationB, durationA);
    }
}
