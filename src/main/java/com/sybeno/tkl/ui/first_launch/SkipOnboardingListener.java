/*
 * Callback invoked when onboarding should be skipped.
 */
package com.sybeno.tkl.ui.first_launch;

public interface SkipOnboardingListener {
	void skipOnboarding();
}
