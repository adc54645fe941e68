/*
 * Callbacks a game selection screen uses to report what the user chose, such as viewing words,
 * playing, purchasing, starting a trial or closing.
 */
package com.sybeno.tkl.ui.select.game;

import com.sybeno.tkl.service.api.GameType;
import com.sybeno.tkl.service.api.domain.Category;

public interface GameSelectionScreenListener {
	public void onShowThemeWords(Category category);

	public void onPlayGame(GameType gameType, Category category);

	public void continuePurchase(Category category);

	public void continueStartFreeTrial(Category category);
	
	public void onAssetLoadingFinished(Category activeCategory);

	public void onClose();
}
