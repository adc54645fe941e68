package com.sybeno.tkl.ui.splash;

import com.sybeno.tkl.ui.Progress;

/**
 * Does the loading while the splash screen shows: initialize when it is shown, one step per frame,
 * and doneLoading once the steps have finished and the minimum time has passed.
 */
public interface SplashScreenListener {
	void initialize();

	Progress performLoadingStep();

	void doneLoading();
}
