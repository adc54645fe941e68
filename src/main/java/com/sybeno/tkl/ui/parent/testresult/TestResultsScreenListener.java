package com.sybeno.tkl.ui.parent.testresult;

public interface TestResultsScreenListener {
    /**
     * The user asked to subscribe, from the limited-viewing message or the locked filter.
     */
    void onBuyNowClicked();

    void onCloseClicked();
}
