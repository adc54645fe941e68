package com.sybeno.tkl.ui.screen;

/**
 * Told before and after the screen display switches screens. Either screen may be null.
 */
public interface ScreenSwitchListener {

	void beforeScreenSwitched(TklScreen currentScreen, TklScreen newScreen);

	void onScreenSwitched(TklScreen currentScreen, TklScreen newScreen);
}
