package com.sybeno.tkl.service.api;

/**
 * Lets the user rate the application in its app store.
 */
public interface RateComponent
{
    void execute();
}
