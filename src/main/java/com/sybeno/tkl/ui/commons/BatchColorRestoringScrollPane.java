package com.sybeno.tkl.ui.commons;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

/**
 * A scroll pane that gives the batch back the colour it had before the pane drew itself, so
 * actors drawn after it are not tinted by the pane's colour.
 */
public class BatchColorRestoringScrollPane extends ScrollPane {
	private final Color batchColor = new Color();

	public BatchColorRestoringScrollPane(Actor widget) {
		super(widget);
	}

	public BatchColorRestoringScrollPane(Actor widget, ScrollPaneStyle style) {
		super(widget, style);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batchColor.set(batch.getColor());
		super.draw(batch, parentAlpha);
		batch.setColor(batchColor);
	}
}
