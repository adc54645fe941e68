/*
 * Uploads the active periods that have not yet been sent.
 */
package com.sybeno.tkl.service.child_activity;

public interface ActivePeriodsUploader {
    void uploadUnsent();
}
