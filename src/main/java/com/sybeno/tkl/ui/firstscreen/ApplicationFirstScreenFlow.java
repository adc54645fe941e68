package com.sybeno.tkl.ui.firstscreen;

/**
 * Shows the first screen the user sees after loading.
 */
public interface ApplicationFirstScreenFlow {
    void start();
}
