/*
 * Input processor that turns the release of the back or escape key into a single onExitAction call
 * and reports the event as handled. Any other key returns false, so later processors still receive
 * it.
 */
package com.sybeno.tkl.ui;

import com.badlogic.gdx.InputAdapter;

public class ExitActionNotifier extends InputAdapter {
    private ExitActionListener listener;

    public ExitActionNotifier(ExitActionListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean keyUp(int keycode) {
        // Back (4) or Escape (111) key.
        if (keycode == 4 || keycode == 111) {
            this.listener.onExitAction();
            return true;
        } else {
            return false;
        }
    }
}
