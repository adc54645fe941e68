/*
 * Creates a memory game from a category and a memory size.
 */
package com.sybeno.tkl.service.api.memory;

import com.sybeno.tkl.service.api.MemorySize;
import com.sybeno.tkl.service.api.domain.Category;

public interface MemoryGameFactory {

    public MemoryGame newGame(Category category, MemorySize size);
}
