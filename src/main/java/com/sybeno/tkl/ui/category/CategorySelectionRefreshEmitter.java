/*
 * Passes refresh() to the listener inherited from EventEmitter, cast to
 * CategorySelectionRefreshListener. With no listener it does nothing.
 */
package com.sybeno.tkl.ui.category;

import com.sybeno.tkl.ui.event.EventEmitter;

public class CategorySelectionRefreshEmitter extends EventEmitter {
	public void refresh() {
		CategorySelectionRefreshListener listener = (CategorySelectionRefreshListener)this.listener;
		if (listener != null) {
			listener.refresh();
		}
	}
}
