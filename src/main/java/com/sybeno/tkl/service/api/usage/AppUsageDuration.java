package com.sybeno.tkl.service.api.usage;

/**
 * Total time the application has been used since installation.
 */
public interface AppUsageDuration
{
    /**
     * -1 until the duration has been initialized.
     */
    long getDurationInMinutes();
}
