/*
 * Exposes the objects needed at startup: the root input processor, the screen display, the libGDX
 * Application, a screen-closer holder and the initialization dependency definitions.
 */
package com.sybeno.tkl.ui.di;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.InputProcessor;
import com.sybeno.tkl.standard.library.UpdatableHolder;
import com.sybeno.tkl.ui.di.init.InitializationDependencyDefinitions;
import com.sybeno.tkl.ui.di.main.MainObjectGraph;
import com.sybeno.tkl.ui.screen.ScreenDisplay;

public interface StartupObjectGraph {

    InputProcessor getRootInputProcessor();

    ScreenDisplay getScreenDisplay();

    Application getApplication();

    UpdatableHolder getScreenCloserHolder();

    InitializationDependencyDefinitions initializationDependencyDefinitions();

    /**
     * Gives access to the main graph, which supplies the application object.
     */
    MainObjectGraph mainObjectGraph();
}
