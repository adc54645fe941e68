/*
 * Handles the end of a game by creating the finished popup and pushing it onto the popup stack.
 * Before the caller's listener reaches the popup factory, it is handed to the nag screen
 * controller, which may wrap it. As a result, the popup's navigation events can pass through an
 * upgrade nag screen before they reach the caller.
 */
package com.sybeno.tkl.ui.finish;

import com.sybeno.tkl.service.api.GameType;
import com.sybeno.tkl.service.api.domain.Category;
import com.sybeno.tkl.ui.commons.popups.PopupStack;
import com.sybeno.tkl.ui.finish.nag.NagScreenController;

public class FixedJavaGameFinishWorkflow implements GameFinishWorkflow {

    private final PopupStack popupStack;
    private final NagScreenController nagScreenController;
    private final GameFinishedPopupWindowFactory gameFinishedPopupWindowFactory;

    public FixedJavaGameFinishWorkflow(
            PopupStack popupStack,
            NagScreenController nagScreenController,
            GameFinishedPopupWindowFactory gameFinishedPopupWindowFactory) {

        this.popupStack = popupStack;
        this.nagScreenController = nagScreenController;

        this.gameFinishedPopupWindowFactory = gameFinishedPopupWindowFactory;
    }

    /**
     * Returns either the same listener or a wrapper, depending on the controller's decision at the
     * moment of the call.
     */
    private GameFinishedFlowEventListener wrapWithNagScreen(GameFinishedFlowEventListener gameFinishedFlowEventListener) {
        return nagScreenController.wrapEventsInNagScreenIfNeeded(gameFinishedFlowEventListener);
    }

    @Override
    public void gameFinished(Score score, Category category, boolean isLastLevel, GameFinishedFlowEventListener gameFinishedFlowEventListener, GameType gameType) {
        // The listener is wrapped when the popup is built, so the nag decision is fixed for this
        // popup's lifetime.
        popupStack.showPopup(
                gameFinishedPopupWindowFactory.create(
                        score,
                        category,
                        isLastLevel,
                        wrapWithNagScreen(gameFinishedFlowEventListener),
                        gameType));
    }
}
