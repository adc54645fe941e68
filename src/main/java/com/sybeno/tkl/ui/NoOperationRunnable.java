package com.sybeno.tkl.ui;

/**
 * A runnable that does nothing.
 */
public class NoOperationRunnable implements Runnable {
    @Override
    public void run() {
    }
}
