/*
 * Forwards dispose, pause, render, resize and resume one-to-one to a ScreenDisplay; the starter
 * uses it as its delegatee until the main application takes over.
 */
package com.sybeno.tkl.ui.application;

import com.badlogic.gdx.ApplicationListener;
import com.sybeno.tkl.ui.screen.ScreenDisplay;

/**
 * Forwards the application lifecycle events, except creation, to the screen display.
 */
public class ToScreenDisplayDelegatingApplicationListener implements ApplicationListener {

    private ScreenDisplay screenDisplay;

    public ToScreenDisplayDelegatingApplicationListener(ScreenDisplay screenDisplay) {
        this.screenDisplay = screenDisplay;
    }

    @Override
    public void create() {
        // The starter builds this listener inside its own create() and never forwards create to
        // it, so a call here is rejected.
        throw new UnsupportedOperationException("The screen display is not interested in the creation event.");
    }

    @Override
    public void dispose() {
        screenDisplay.dispose();
    }

    @Override
    public void pause() {
        screenDisplay.pause();
    }

    @Override
    public void render() {
        screenDisplay.render();
    }

    @Override
    public void resize(int width, int height) {
        screenDisplay.resize(width, height);
    }

    @Override
    public void resume() {
        screenDisplay.resume();
    }
}
