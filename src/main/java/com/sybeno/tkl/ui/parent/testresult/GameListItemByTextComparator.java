/*
 * Sorts game list items by their display text using case-sensitive String.compareTo.
 */
package com.sybeno.tkl.ui.parent.testresult;

import java.util.Comparator;

class GameListItemByTextComparator implements Comparator<GameListItem> {

	@Override
	public int compare(GameListItem gli1, GameListItem gli2) {
		return gli1.getText().compareTo(gli2.getText());
	}
}
