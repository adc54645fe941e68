/*
 * Lets a screen display receive its screen-switch listeners after construction.
 */
package com.sybeno.tkl.ui.screen;

import java.util.Collection;

public interface ScreenDisplayConfigurator {

	void setScreenSwitchListeners(Collection<ScreenSwitchListener> screenSwitchListeners);

}
