/*
 * Creates a category selection screen that reports to the given listener.
 */
package com.sybeno.tkl.ui.category;

public interface CategorySelectionScreenFactory {
	CategorySelectionScreen create(CategorySelectionScreenListener listener);
}
