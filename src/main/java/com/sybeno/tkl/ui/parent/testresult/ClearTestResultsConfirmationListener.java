/*
 * Callbacks for the two answers to the clear test results confirmation, cancel or OK.
 */
package com.sybeno.tkl.ui.parent.testresult;

public interface ClearTestResultsConfirmationListener {
    void onCancel();

    void onOK();
}
