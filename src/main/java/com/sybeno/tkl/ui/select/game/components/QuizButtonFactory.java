package com.sybeno.tkl.ui.select.game.components;

/**
 * Supplies a QuizButton previewing a grid of the given size.
 */
public interface QuizButtonFactory {
	public QuizButton create(int rowCount, int columnCount);
}
