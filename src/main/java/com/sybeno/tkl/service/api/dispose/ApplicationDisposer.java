package com.sybeno.tkl.service.api.dispose;

/**
 * Releases the application's resources when it is disposed.
 */
public interface ApplicationDisposer
{
    void disposeApplication();
}
