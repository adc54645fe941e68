package com.sybeno.tkl.ui.parentalgate;

public interface ParentalGatePopupFactory {
    /**
     * runWhenPassed runs when the adult taps the named image; reason is explained in the popup.
     */
    ParentalGatePopup create(Runnable runWhenPassed, ParentalGate.Reason reason);
}
