/*
 * Creates a memory-size selection screen for a category and listener.
 */
package com.sybeno.tkl.ui.select.memorysize;

import com.sybeno.tkl.service.api.domain.Category;

public interface MemorySizeSelectionScreenFactory {
    MemorySizeSelectionScreen create(Category category, MemorySizeSelectionScreenListener listener);
}
