package com.sybeno.tkl.service.api.iap;

/**
 * Tells whether paid content is available.
 */
public interface IsPaidContentAvailableRepository
{
    boolean isPaidContentAvailable();
}
