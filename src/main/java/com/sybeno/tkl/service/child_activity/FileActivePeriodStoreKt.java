/*
 * Helpers for the active-period files: a period id gets a suffix for each state, so id "p1"
 * becomes "p1.new", "p1.unsent" or "p1.failed".
 */
package com.sybeno.tkl.service.child_activity;

import com.badlogic.gdx.files.FileHandle;

public abstract class FileActivePeriodStoreKt {
    static final String getNewName(String periodId) {
        return periodId + ".new";
    }

    static final String getUnsentName(String periodId) {
        return periodId + ".unsent";
    }

    static final String getFailedName(String periodId) {
        return periodId + ".failed";
    }

    static final void deleteIfDirectory(FileHandle $this$deleteIfDirectory) {
        // Returns without any effect for a plain file or a missing path, so only directories are
        // ever removed.
        if (!$this$deleteIfDirectory.isDirectory()) return; // Nothing to do
        $this$deleteIfDirectory.deleteDirectory();
    }

    static final byte[] ARRAY_OF_ONE_BYTE = new byte[]{0};
}
