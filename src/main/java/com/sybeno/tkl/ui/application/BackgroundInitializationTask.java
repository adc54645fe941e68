/*
 * Runnable that calls the listener's initialize and then sets the flag the loader polls. The flag
 * is set only after initialize returns normally, so an exception leaves it false and loading keeps
 * reporting WORK_TO_BE_DONE.
 */
package com.sybeno.tkl.ui.application;

class BackgroundInitializationTask implements Runnable {
    private ApplicationLoaderListener listener;
    private boolean hasBeenInitialized;

    BackgroundInitializationTask(ApplicationLoaderListener listener) {
        this.listener = listener;
    }

    boolean hasBeenInitialized() {
        return this.hasBeenInitialized;
    }

    public void run() {
        this.listener.initialize();
        this.hasBeenInitialized = true;
    }
}
