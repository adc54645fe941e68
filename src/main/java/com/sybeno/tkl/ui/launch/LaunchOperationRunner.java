package com.sybeno.tkl.ui.launch;

/**
 * Runs one kind of launch operation and returns false when it did not launch it.
 */
public interface LaunchOperationRunner {
    /**
     * Launch the operation.
     *
     * @param operation The operation.
     * @return `true` If the operation was launched.
     */
    boolean launch(LaunchOperation operation);
}
