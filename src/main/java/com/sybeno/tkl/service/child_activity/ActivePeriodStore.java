package com.sybeno.tkl.service.child_activity;

import java.util.List;

/**
 * Periods are addressed by string id for deletion and failure handling.
 */
public interface ActivePeriodStore {
    void deleteSentPeriod(String periodId);
    List listUnsent();
    void handleFailed(String periodId);
}
