/*
 * Boots the application in two phases behind one ApplicationListener. create() routes lifecycle
 * calls to a forwarder for the screen display, wires up input and the top-level screen closer,
 * then shows a splash screen built from an initialization object graph. That graph receives a
 * loader listener: its initialize() swaps the delegatee to the main application taken from the
 * main object graph, and its onLoaded() tells that application loading is complete, so
 * initialize() has to run before onLoaded(). Every render first clears the color buffer with the
 * screen display's background color, then calls whichever delegatee is current.
 */
package com.sybeno.tkl.ui.application;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.sybeno.tkl.ui.di.StartupObjectGraph;
import com.sybeno.tkl.ui.di.init.InitializationOgd;
import com.sybeno.tkl.ui.di.main.MainObjectGraph;
import com.sybeno.tkl.ui.screen.ScreenDisplay;
import com.sybeno.tkl.ui.splash.SplashScreen;

import org.ooverkommelig.ConstantDefinition;
import org.ooverkommelig.Definition;
import org.ooverkommelig.ObjectGraphConfiguration;

/**
 * Main application listener: shows the splash screen and delegates to the screen display until the
 * {@link com.sybeno.tkl.ui.application.TeachKidsLanguageApplication} has been initialized, after which it delegates to that application.
 */
public class TeachKidsLanguageStarter implements ApplicationListener {

    private final StartupObjectGraph startupObjectGraph;
    /**
     * Null until create(), then the screen-display forwarder, then the application once
     * initialize() runs. Only dispose() checks for null, so pause, render, resize and resume
     * expect create() to have run.
     */
    private ApplicationListener delegatee;
    private ScreenDisplay screenDisplay;
    private TeachKidsLanguageApplication application;

    /**
     * Registered with the screen closer holder in create(). When run, it switches the display to
     * no screen and then exits through the platform application.
     */
    private final Runnable topLevelScreenCloser = new Runnable() {
        @Override
        public void run() {
            screenDisplay.switchToNewScreen(null);
            exit();
        }
    };

    public TeachKidsLanguageStarter(StartupObjectGraph startupObjectGraph) {
        this.startupObjectGraph = startupObjectGraph;
    }

    private void clearBufferWithDefaultBackgroundColor() {
        // Read on every frame, so a background color change on the screen display shows on the
        // next render.
        Color backgroundColor = screenDisplay.getBackgroundColor();
        Gdx.gl.glClearColor(backgroundColor.r, backgroundColor.g, backgroundColor.b, backgroundColor.a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    }

    private void exit() {
        startupObjectGraph.getApplication().exit();
    }

    private void showSplashScreen() {
        // All definitions except the loader listener are forwarded from the startup graph's
        // initialization dependency definitions. The listener is built here so the splash graph
        // can call back into this starter.
        InitializationOgd.Provided provided = new InitializationOgd.Provided() {
            // @formatter:off
            @Override public Definition appLogoResourceName() { return startupObjectGraph.initializationDependencyDefinitions().getAppLogoResourceName(); }
            @Override public Definition application() { return startupObjectGraph.initializationDependencyDefinitions().getApplication(); }
            @Override public Definition applicationLoaderListener() { return new ConstantDefinition<ApplicationLoaderListener>(new ApplicationLoaderListener() {
                
                @Override
                public void initialize() {
                    TeachKidsLanguageStarter.this.initialize();
                }

                @Override
                public void onLoaded() {
                    // Uses the application field, which only initialize() sets, so this relies on
                    // initialize() having been called earlier.
                    application.onLoadCompleted();
                }
            });}
            @Override public Definition backgroundMusicPlayer() { return startupObjectGraph.initializationDependencyDefinitions().getBackgroundMusicPlayer(); }
            @Override public Definition mustSkipSplashScreen() { return startupObjectGraph.initializationDependencyDefinitions().getMustSkipSplashScreen(); }
            @Override public Definition nativeLanguage() { return startupObjectGraph.initializationDependencyDefinitions().getNativeLanguage(); }
            @Override public Definition preferencesRepository() { return startupObjectGraph.initializationDependencyDefinitions().getPreferencesRepository(); }
            @Override public Definition resourceManager() { return startupObjectGraph.initializationDependencyDefinitions().getResourceManager(); }
            @Override public Definition resourceProvider() { return startupObjectGraph.initializationDependencyDefinitions().getResourceProvider(); }
            @Override public Definition spriteBatch() { return startupObjectGraph.initializationDependencyDefinitions().getSpriteBatch(); }
            // @formatter:on
        };
        
        InitializationOgd ogd = new InitializationOgd(provided, new ObjectGraphConfiguration());
        InitializationOgd.Graph graph = ogd.new Graph();

        screenDisplay = startupObjectGraph.getScreenDisplay();

        SplashScreen splashScreen = graph.getSplashScreen();
        screenDisplay.switchToNewScreen(splashScreen);
    }

    @Override
    public void create() {
        screenDisplay = startupObjectGraph.getScreenDisplay();
        // The forwarder is installed before the splash screen is shown, so splash frames are
        // rendered, resized and paused through the screen display.
        delegatee = new ToScreenDisplayDelegatingApplicationListener(screenDisplay);
        
        startupObjectGraph.getScreenCloserHolder().set(topLevelScreenCloser);
        
        Input input = startupObjectGraph.getApplication().getInput();
        input.setInputProcessor(startupObjectGraph.getRootInputProcessor());
        // Catching BACK keeps the platform from acting on the back key itself (on Android, leaving
        // the app), so the root input processor receives it.
        input.setCatchKey(Input.Keys.BACK, true);
        
        // Runs last so input handling and the screen closer are in place when the splash screen
        // becomes active.
        showSplashScreen();
    }

    @Override
    public void dispose() {
        if (delegatee != null) {
            delegatee.dispose();
        }
    }

    /**
     * From here on, lifecycle calls go to the application instead of the screen display. The
     * platform hook runs after the app details are tracked.
     */
    protected void initialize() {
        MainObjectGraph mainObjectGraph = startupObjectGraph.mainObjectGraph();
        application = mainObjectGraph.getTeachKidsLanguageApplication();
        delegatee = application;
        
        application.trackAppDetails();
        initializeForPlatform(mainObjectGraph);
    }

    /**
     * Empty hook that subclasses can override for platform-specific setup with the main object
     * graph.
     */
    protected void initializeForPlatform(MainObjectGraph applicationObjectGraph) {
    }

    @Override
    public void pause() {
        delegatee.pause();
    }

    @Override
    public void render() {
        clearBufferWithDefaultBackgroundColor();
        delegatee.render();
    }

    @Override
    public void resize(int width, int height) {
        delegatee.resize(width, height);
    }

    @Override
    public void resume() {
        delegatee.resume();
    }
}
