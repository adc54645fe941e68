package com.sybeno.tkl.ui.parent.various;

/**
 * The contents VariousParentContentsScreen can show. A scrollable one is shown in a scroll pane,
 * for it can be taller than the screen.
 */
public enum ParentContentType
{
	ABOUT(true),
	RATE(false),
	SORRY(true);

	private final boolean scrollable;

	ParentContentType(boolean scrollable)
	{
		this.scrollable = scrollable;
	}

	public boolean isScrollable()
	{
		return scrollable;
	}
}
