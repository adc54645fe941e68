/*
 * Builds the shared scroll pane for a content actor, using the named style from the resource
 * provider and scrolling only vertically.
 */
package com.sybeno.tkl.ui.commons;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.sybeno.tkl.ui.assets.ResourceProvider;

public abstract class ScrollableContent {
	public static ScrollPane create(Actor contentActor, ResourceProvider resourceProvider) {
		String scrollPaneStyleName = "tkl-ui/default";
		ScrollPane selectionScrollPane = new BatchColorRestoringScrollPane(contentActor, resourceProvider.getScrollPaneStyle(scrollPaneStyleName));
		selectionScrollPane.setScrollingDisabled(true, false);
		// Once the user starts scrolling, touch focus on child actors is cancelled, so a drag over
		// a button scrolls rather than clicks.
		selectionScrollPane.setCancelTouchFocus(true);
		selectionScrollPane.setFadeScrollBars(false);
		return selectionScrollPane;
	}
}
