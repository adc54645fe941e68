package com.sybeno.tkl.service.api;

/**
 * Lets the user share the application with others.
 */
public interface ShareComponent
{
    void execute();
}
