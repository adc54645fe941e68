package com.sybeno.tkl.service.api.raterequest;

/**
 * Decides whether the user is asked to rate the application, and records a dismissed request.
 */
public interface RateRequestNeededRepository
{
    boolean isUserEngagedToRate();

    void handleRateRequestDismissed();
}
