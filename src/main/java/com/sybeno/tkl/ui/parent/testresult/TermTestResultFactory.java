package com.sybeno.tkl.ui.parent.testresult;

/**
 * Builds the tile of one tested term, small for the result list and large for the help content.
 */
public interface TermTestResultFactory {
    TermTestResult createLarge(String iconResourceName, String labelText, boolean isCorrect, long timeTakenInMillis);

    TermTestResult createSmall(String iconResourceName, String labelText, boolean isCorrect, long timeTakenInMillis);
}
