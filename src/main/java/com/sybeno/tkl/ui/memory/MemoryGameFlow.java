/*
 * Starts a memory game for a category and size; the listener learns of completion, with its
 * attempt count, or of a stop.
 */
package com.sybeno.tkl.ui.memory;

import com.sybeno.tkl.service.api.MemorySize;
import com.sybeno.tkl.service.api.domain.Category;

public interface MemoryGameFlow {
    interface Listener {
        void onGameCompleted(int attemptCount);

        void onStop();
    }

    void startGame(Category category, MemorySize size, Listener listener);
}
