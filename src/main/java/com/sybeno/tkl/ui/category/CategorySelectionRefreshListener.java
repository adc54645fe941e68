/*
 * Receiver for refresh() calls from CategorySelectionRefreshEmitter, which calls it only when a
 * listener is set.
 */
package com.sybeno.tkl.ui.category;

public interface CategorySelectionRefreshListener {
	void refresh();
}
