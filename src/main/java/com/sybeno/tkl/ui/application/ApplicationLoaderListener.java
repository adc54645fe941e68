package com.sybeno.tkl.ui.application;

/**
 * Told by the application loader: initialize runs on a later frame while loading goes on, onLoaded
 * once loading is done.
 */
public interface ApplicationLoaderListener {
    void initialize();

    void onLoaded();
}
