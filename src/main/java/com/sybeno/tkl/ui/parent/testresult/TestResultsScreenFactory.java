/*
 * Contract for building a TestResultsScreen bound to one TestResultsScreenListener.
 */
package com.sybeno.tkl.ui.parent.testresult;

public interface TestResultsScreenFactory {
    TestResultsScreen create(TestResultsScreenListener testResultsListener);
}
