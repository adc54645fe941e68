package com.sybeno.tkl.ui.select.game.components;

/**
 * Supplies a MemoryButton previewing a grid of the given size.
 */
public interface MemoryButtonFactory {
	public MemoryButton create(int rowCount, int columnCount);
}
