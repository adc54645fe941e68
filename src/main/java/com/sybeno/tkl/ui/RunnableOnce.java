package com.sybeno.tkl.ui;

/**
 * A runnable that does its work on the first run only; later runs do nothing.
 */
public abstract class RunnableOnce implements Runnable {
    private boolean hasRun;

    protected abstract void runOnce();

    @Override
    public void run() {
        if (!hasRun) {
            hasRun = true;
            runOnce();
        }
    }
}
