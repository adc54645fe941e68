package com.sybeno.tkl.ui.parent.testresult;

import com.sybeno.tkl.service.api.testresult.GameWithResult;

/**
 * List item for a game. This list item contains a reference to the game and the text. The {@link #toString()} of this class
 * returns just the text, so that it can be shown in the selection box.
 */
class GameListItem implements GamesListItem {
	
	private GameWithResult game;
	private String text;
	
	GameListItem(GameWithResult game, String text) {
		this.game = game;
		this.text = text;
	}
	
	/**
	 * GameListItemByTextComparator sorts on this, so a null text makes sorting throw.
	 */
	String getText() {
		return text;
	}

	@Override
	public GameWithResult toGame() {
		return game;
	}
	
	@Override
	public String toString() {
		return text;
	}
}
