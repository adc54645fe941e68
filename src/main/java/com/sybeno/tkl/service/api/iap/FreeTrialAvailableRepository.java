/*
 * Tells whether a free trial is available.
 */
package com.sybeno.tkl.service.api.iap;

public interface FreeTrialAvailableRepository
{
    boolean freeTrialAvailable();
}
