/*
 * Starts the first-launch flow and notifies a listener when it completes.
 */
package com.sybeno.tkl.ui.first_launch;

public interface FirstLaunchUiFlow {

	public void start(final FlowCompletedListener flowCompletedListener) ;

	public static interface FlowCompletedListener {
		void flowCompleted();
	}
}
