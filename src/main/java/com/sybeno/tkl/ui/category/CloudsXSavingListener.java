/*
 * Wraps another CategorySelectionScreenListener. For every callback, including refresh, it first
 * copies the screen's current clouds x position into the owning factory through setLastCloudsX,
 * then forwards the same call with the same argument. Because the save comes before the delegate
 * runs, the owner holds the position the clouds had at the moment the action was handled, even if
 * the delegate then replaces the screen. No callback is forwarded without this save.
 */
package com.sybeno.tkl.ui.category;

import com.sybeno.tkl.service.api.domain.Category;

/**
 * Saves the clouds position of the screen before passing each event on to the delegatee.
 */
class CloudsXSavingListener implements CategorySelectionScreenListener {
	private final CategorySelectionScreenFactoryImpl owner;
	private final CategorySelectionScreen screen;
	private final CategorySelectionScreenListener delegatee;

	public CloudsXSavingListener(CategorySelectionScreenFactoryImpl owner, CategorySelectionScreen screen,
	                             CategorySelectionScreenListener delegatee) {
		this.owner = owner;
		this.screen = screen;
		this.delegatee = delegatee;
	}

	/**
	 * Reads the position from the screen now, so it reflects where the clouds were when the event
	 * arrived.
	 */
	private void saveCloudsX() {
		owner.setLastCloudsX(screen.getCloudsX());
	}

	@Override
	public void onAbout() {
		saveCloudsX();
		delegatee.onAbout();
	}

	@Override
	public void onCategorySelection(Category category) {
		saveCloudsX();
		delegatee.onCategorySelection(category);
	}

	@Override
	public void onHelp() {
		saveCloudsX();
		delegatee.onHelp();
	}

	@Override
	public void onNotificationsNagClicked() {
		saveCloudsX();
		delegatee.onNotificationsNagClicked();
	}

	@Override
	public void onPurchase() {
		saveCloudsX();
		delegatee.onPurchase();
	}

	@Override
	public void onSelectChildClicked() {
		saveCloudsX();
		delegatee.onSelectChildClicked();
	}

	@Override
	public void onSelectThemes() {
		saveCloudsX();
		delegatee.onSelectThemes();
	}

	@Override
	public void onTestResults() {
		saveCloudsX();
		delegatee.onTestResults();
	}

	@Override
	public void refresh() {
		saveCloudsX();
		delegatee.refresh();
	}
}
