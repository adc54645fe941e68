package com.sybeno.tkl.ui.finish;

/**
 * What the player chose after a game finished.
 */
public interface GameFinishedFlowEventListener {
    void onNextGameRequested();

    void onTestResultsRequested();

    void onPlayAgainRequested();

    void onClosedScreen();

    void onOtherCategoryRequested();
}
