/*
 * Contract for building the results filter content bound to one TestResultsScreenFilterListener.
 */
package com.sybeno.tkl.ui.parent.testresult;

public interface TestResultsScreenFilterContentFactory {
    TestResultsScreenFilterContent create(TestResultsScreenFilterListener listener);
}
