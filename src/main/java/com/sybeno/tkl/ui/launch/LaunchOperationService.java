package com.sybeno.tkl.ui.launch;

/**
 * Shows the first screen once the application has loaded.
 */
public interface LaunchOperationService {
    void launch();
}
