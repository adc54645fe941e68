/*
 * A ParentalGate that checks nothing: runAsParent runs the action at once, and the resource hooks
 * do nothing.
 */
package com.sybeno.tkl.ui.parentalgate;

public class DisabledParentalGate implements ParentalGate {
    @Override
    public void loadResources() {

    }

    @Override
    public void runAsParent(Runnable action, Reason reason) {
        action.run();
    }

    @Override
    public void unloadResources() {

    }
}
