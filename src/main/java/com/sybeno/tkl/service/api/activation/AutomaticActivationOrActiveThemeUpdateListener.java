/*
 * Callbacks for when active themes may have changed and when automatic registration happens.
 */
package com.sybeno.tkl.service.api.activation;

public interface AutomaticActivationOrActiveThemeUpdateListener
{
    void handleActiveThemesPossiblyUpdated();

    void handleAutomaticRegistration();
}
