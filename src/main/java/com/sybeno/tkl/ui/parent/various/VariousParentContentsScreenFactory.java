package com.sybeno.tkl.ui.parent.various;

public interface VariousParentContentsScreenFactory
{
	/**
	 * The screen starts with the content of the given type.
	 */
	VariousParentContentsScreen create(VariousParentContentsScreen.Listener listener, ParentContentType initialContentType);
}
