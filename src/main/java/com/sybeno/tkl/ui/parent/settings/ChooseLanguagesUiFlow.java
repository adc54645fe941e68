/*
 * Runs the language choice flow and notifies the listener once it completes.
 */
package com.sybeno.tkl.ui.parent.settings;

public interface ChooseLanguagesUiFlow {

    void start(ChooseLanguagesFlowCompletedListener listener);

    interface ChooseLanguagesFlowCompletedListener {
        void chooseLanguagesFlowCompleted();
    }
}
