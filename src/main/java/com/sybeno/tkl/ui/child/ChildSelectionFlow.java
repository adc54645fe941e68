/*
 * Declares a flow that, once started, ends by handing its listener either a child with its group
 * or a cancel.
 */
package com.sybeno.tkl.ui.child;

import com.sybeno.tkl.service.api.child.ChildRepository;

public interface ChildSelectionFlow {

	public void startChildSelection(ChildSelectionFlow.Listener listener);

	public interface Listener {
		public void completedFlow(ChildRepository.Child child, ChildRepository.GroupOfChildren group);

		public void cancel();
	}
}
