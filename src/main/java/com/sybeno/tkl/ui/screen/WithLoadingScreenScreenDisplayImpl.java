/*
 * Shows one screen at a time and forwards render, resize, pause, resume and dispose to it, doing
 * nothing while no screen is set. Every switch goes through a loading screen built by the factory.
 * Listeners get the before-switch call, input processors are cleared, and the loading screen is
 * shown. Only when loading completes is the target screen shown and the after-switch call made
 * with the old and new screens. Listeners are optional; until they are set, notifications are
 * skipped.
 */
package com.sybeno.tkl.ui.screen;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.sybeno.tkl.ui.DevelopmentOptions;
import com.sybeno.tkl.ui.assets.ResourceManager;
import com.sybeno.tkl.ui.assets.TklColors;
import com.sybeno.tkl.ui.loading.LoadingScreen;
import com.sybeno.tkl.ui.loading.LoadingScreenFactory;

import java.util.Collection;

public class WithLoadingScreenScreenDisplayImpl implements ScreenDisplay, ScreenDisplayConfigurator {

	private final Application application;
	private final Graphics graphics;
	private final ResourceManager resourceManager;
	private final InputMultiplexer input;
	private final LoadingScreenFactory loadingScreenFactory;

	private Collection<ScreenSwitchListener> screenSwitchListeners;
	private TklScreen screen;

	public WithLoadingScreenScreenDisplayImpl(Application application, Graphics graphics, ResourceManager resourceManager,
			InputMultiplexer input, LoadingScreenFactory loadingScreenFactory) {
		this.application = application;
		this.graphics = graphics;
		this.resourceManager = resourceManager;
		this.input = input;
		this.loadingScreenFactory = loadingScreenFactory;
	}

	private void notifyListenersOfBeforeScreenSwitch(TklScreen currentScreen, TklScreen newScreen) {
		if (screenSwitchListeners == null) {
			return;
		}
		for (ScreenSwitchListener screenSwitchListener : screenSwitchListeners) {
			screenSwitchListener.beforeScreenSwitched(currentScreen, newScreen);
		}
	}

	private void notifyListenersOfScreenSwitch(TklScreen currentScreen, TklScreen newScreen) {
		if (screenSwitchListeners == null) {
			return;
		}
		for (ScreenSwitchListener screenSwitchListener : screenSwitchListeners) {
			screenSwitchListener.onScreenSwitched(currentScreen, newScreen);
		}
	}

	/**
	 * Hides the outgoing screen before replacing it, then shows the new one and sizes it to the
	 * current window, because it received no earlier resize calls. Null clears the screen without
	 * showing anything.
	 */
	private void setScreen(TklScreen screen) {
		if (this.screen != null) {
			this.screen.hide();
		}
		this.screen = screen;
		if (screen != null) {
			screen.show();
			this.screen.resize(graphics.getWidth(), graphics.getHeight());
		}
		if (application.getType() == Application.ApplicationType.Desktop && DevelopmentOptions.isDebuggingEnabled()) {
			resourceManager.logStatistics();
		}
	}

	@Override
	public void dispose() {
		if (screen != null) {
			screen.hide();
		}
	}

	@Override
	public Color getBackgroundColor() {
		if (screen == null) {
			return TklColors.DEFAULT_LOADING_SCREEN_COLOR;
		}
		return screen.getBackgroundColor();
	}

	@Override
	public TklScreen getScreen() {
		return screen;
	}

	@Override
	public void pause() {
		if (screen != null) {
			screen.pause();
		}
	}

	@Override
	public void render() {
		if (screen != null) {
			screen.render(graphics.getDeltaTime());
		}
	}

	@Override
	public void resize(int width, int height) {
		if (screen != null) {
			screen.resize(width, height);
		}
	}

	@Override
	public void resume() {
		if (screen != null) {
			screen.resume();
		}
	}

	@Override
	public void setScreenSwitchListeners(Collection<ScreenSwitchListener> screenSwitchListeners) {
		this.screenSwitchListeners = screenSwitchListeners;
	}

	@Override
	public void switchToNewScreen(final TklScreen newScreen) {
		// Captured before the loading screen replaces it, so the completion callback reports the
		// screen that was left rather than the loading screen.
		final TklScreen currentScreen = screen;
		notifyListenersOfBeforeScreenSwitch(currentScreen, newScreen);
		// Removes every input processor so no handler stays registered while the loading screen
		// runs.
		input.clear();
		LoadingScreen.LoadingCompleteListener loadingListener = () -> {
			setScreen(newScreen);
			notifyListenersOfScreenSwitch(currentScreen, newScreen);
		};
		TklScreen loadingScreen = loadingScreenFactory.create(loadingListener, currentScreen, newScreen);
		setScreen(loadingScreen);
	}

}
