/*
 * On an exit action, hides the showing popup if there is one. Otherwise it runs the current screen
 * closer, so a single press does only one of the two.
 */
package com.sybeno.tkl.ui;

import com.sybeno.tkl.standard.library.Holder;
import com.sybeno.tkl.ui.commons.popups.PopupStack;

public class PopupAndScreenClosingExitListener implements ExitActionListener {
    private PopupStack popupStack;
    private Holder screenCloserHolder;

    public PopupAndScreenClosingExitListener(PopupStack popupStack, Holder screenCloserHolder) {
        this.popupStack = popupStack;
        this.screenCloserHolder = screenCloserHolder;
    }

    public void onExitAction() {
        if (this.popupStack.isPopupShowing()) {
            this.popupStack.hidePopup();
        } else {
            // The closer is fetched from the holder at each exit rather than at construction. The
            // holder's content can therefore be set or replaced after this listener is built, but
            // it must be a Runnable by the time an exit happens.
            Runnable screenCloser = (Runnable)this.screenCloserHolder.get();
            screenCloser.run();
        }

    }
}
