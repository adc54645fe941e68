/*
 * Callbacks from a memory-size selection screen when it closes or a pair count is picked.
 */
package com.sybeno.tkl.ui.select.memorysize;

import com.sybeno.tkl.service.api.MemorySize;

public interface MemorySizeSelectionScreenListener {
    void onClose();

    void onPlayGame(MemorySize size);
}
