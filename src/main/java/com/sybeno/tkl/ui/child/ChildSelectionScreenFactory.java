/*
 * Declares a factory for child-selection screens scoped to one group, reporting the picked child
 * or a cancel to a listener.
 */
package com.sybeno.tkl.ui.child;

import com.sybeno.tkl.service.api.child.ChildRepository;

public interface ChildSelectionScreenFactory {
	public ChildSelectionScreen create(ChildRepository.GroupOfChildren group,
									   ChildSelectionScreenFactory.Listener listener);

	public interface Listener {

		public void select(ChildRepository.Child child);

		public void cancel();
	}
}
