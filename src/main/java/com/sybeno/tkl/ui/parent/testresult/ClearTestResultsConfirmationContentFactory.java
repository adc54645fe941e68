/*
 * Contract for building the clear results confirmation content for one listener.
 */
package com.sybeno.tkl.ui.parent.testresult;

public interface ClearTestResultsConfirmationContentFactory {
    ClearTestResultsConfirmationContent create(ClearTestResultsConfirmationListener listener);
}
