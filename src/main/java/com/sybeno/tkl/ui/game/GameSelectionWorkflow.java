package com.sybeno.tkl.ui.game;

import com.sybeno.tkl.service.api.domain.Category;

/**
 * Lets the player choose and play the games of one category.
 */
public interface GameSelectionWorkflow {
	/**
	 * The listener is told when the player leaves the category.
	 */
	void start(Category category, GameCategoryEventListener gameCategoryEventListener);
}
