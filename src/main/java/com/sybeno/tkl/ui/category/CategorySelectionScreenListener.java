/*
 * Callbacks from the category selection screen, one per user action there plus refresh.
 * FixedCategorySelectionUiFlow answers each by switching screens or starting a game.
 */
package com.sybeno.tkl.ui.category;

import com.sybeno.tkl.service.api.domain.Category;

public interface CategorySelectionScreenListener {
	void onAbout();

	void onCategorySelection(Category category);

	void onHelp();

	void onNotificationsNagClicked();

	void onPurchase();

	void onSelectChildClicked();

	void onSelectThemes();

	void onTestResults();

	void refresh();
}
