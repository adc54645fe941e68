/*
 * Turns touches from the first pointer into drags on the draggables list. touchDown picks the
 * topmost draggable that is hit, touchDragged moves it and touchUp releases it. Screen coordinates
 * are unprojected through the viewport into world coordinates. dragOffset, which is passed to
 * hitTest and dragStart, is added to every later point.
 */
package com.sybeno.tkl.ui.commons.dragging;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.Viewport;

/**
 * Handles dragging of {@link Draggable} items.
 * <p>
 * You need to add this controller to your controls pipeline.
 */
public class DragController extends InputAdapter {

	private static final Vector2 tmpV = new Vector2();

	private final Array draggables;
	private final Viewport viewport;
	private final Vector2 dragOffset = new Vector2();

	private Draggable dragging;

	public DragController(Array draggables, Viewport viewport) {
		this.draggables = draggables;
		this.viewport = viewport;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// Only pointer 0 drives dragging; any other finger is ignored.
		if (pointer != 0) {
			return false;
		}

		// Swipe off any existing draggable.
		viewport.unproject(tmpV.set(screenX, screenY));
		// If a drag is still active, it is stopped at the new touch point, without adding the
		// offset.
		if (dragging != null) {
			dragging.dragStop(tmpV);
			dragging = null;
		}

		// Find the topmost draggable under the touch point.
		for (int pos = draggables.size - 1; pos >= 0; --pos) {
			Draggable draggable = (Draggable) draggables.get(pos);
			if (draggable.isDraggable() && draggable.hitTest(dragOffset, tmpV)) {
				dragging = draggable;
				draggable.dragStart(dragOffset);
				return true;
			}
		}

		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		if (pointer != 0) {
			return false;
		} else if (dragging != null) {
			dragging.drag(viewport.unproject(tmpV.set(screenX, screenY)).add(dragOffset));
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		if (pointer != 0) {
			return false;
		} else if (dragging != null) {
			dragging.dragStop(viewport.unproject(tmpV.set(screenX, screenY)).add(dragOffset));
			dragging = null;
			return true;
		} else {
			return false;
		}
	}
}
