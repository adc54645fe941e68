package com.sybeno.tkl.ui;

/**
 * Told when the user asks to leave: the back key on Android, Escape on desktop.
 */
public interface ExitActionListener {
    void onExitAction();
}
