/*
 * On close, notifies the subscribed SkipOnboardingListener, if one is set, to skip onboarding.
 */
package com.sybeno.tkl.ui.first_launch;

import com.sybeno.tkl.ui.event.EventEmitter;

public final class SkipOnboardingEmitter extends EventEmitter {

	public final void close() {
		SkipOnboardingListener listener = (SkipOnboardingListener) this.listener;
		if (listener != null) {
			listener.skipOnboarding();
		}
	}
}
