/*
 * Keeps active periods as files: it lists the unsent ones, deletes sent ones by id and handles
 * failed ones by id.
 */
package com.sybeno.tkl.service.child_activity;

import com.badlogic.gdx.files.FileHandle;

import java.util.List;

public interface ActivePeriodStore {
    void deleteSentPeriod(String periodId);
    List<FileHandle> listUnsent();
    void handleFailed(String periodId);
}
