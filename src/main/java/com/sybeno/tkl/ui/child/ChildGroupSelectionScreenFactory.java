/*
 * Declares a factory for group-selection screens that report the chosen group, or a cancel, back
 * through a listener.
 */
package com.sybeno.tkl.ui.child;

import com.sybeno.tkl.service.api.child.ChildRepository;

public interface ChildGroupSelectionScreenFactory {

	public ChildGroupSelectionScreen create(FactoryListener listener);

	public interface FactoryListener {
		void selectGroup(ChildRepository.GroupOfChildren selectedGroup);

		void cancel();
	}
}
