/*
 * Shows a rotating spinner while resources load, then tells a listener that loading is complete.
 * show builds the spinner, resets the camera and batch projection, clears the sound player, and
 * asks the new screen to load and the old one to unload. Each render then draws the spinner and
 * advances the resource manager until it reports FINISHED and the new screen, if there is one, has
 * finished loading. hide unloads the spinner image only if show created the spinner.
 */
package com.sybeno.tkl.ui.loading;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.sybeno.tkl.standard.library.threading.ConditionAwaiter;
import com.sybeno.tkl.ui.Progress;
import com.sybeno.tkl.ui.assets.ResourceManager;
import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.assets.TklColors;
import com.sybeno.tkl.ui.commons.soundplayers.SequentialSoundPlayer;
import com.sybeno.tkl.ui.screen.TklScreen;
import com.sybeno.tkl.ui.screen.TklScreenAdapter;

import kotlin.jvm.functions.Function0;

public class LoadingScreen extends TklScreenAdapter {
    private Sprite spinnerSprite;
    private LoadingCompleteListener completeListener;
    private TklScreen oldScreen;
    private TklScreen newScreen;
    private ResourceManager resourceManager;
    private ResourceProvider resourceProvider;
    private SequentialSoundPlayer soundPlayer;
    private Viewport viewport;
    private SpriteBatch spriteBatch;

    public LoadingScreen(
        LoadingCompleteListener completeListener,
        TklScreen oldScreen,
        TklScreen newScreen,
        ResourceManager resourceManager,
        ResourceProvider resourceProvider,
        SequentialSoundPlayer soundPlayer,
        Viewport viewport,
        SpriteBatch spriteBatch
    ) {
        this.completeListener = completeListener;
        this.oldScreen = oldScreen;
        this.newScreen = newScreen;
        this.resourceManager = resourceManager;
        this.resourceProvider = resourceProvider;
        this.soundPlayer = soundPlayer;
        this.viewport = viewport;
        this.spriteBatch = spriteBatch;

        // The loading screen clears to the same background colour that the next screen uses.
        if (newScreen != null) {
            backgroundColor.set(newScreen.getBackgroundColor());
        }
    }

    private void drawSpinner(float delta) {
        // Rotates by delta seconds times -360 degrees, a full clockwise turn per second; for
        // example, a 0.016 s frame turns it about 5.8 degrees.
        spinnerSprite.rotate(delta * -360);
        spriteBatch.begin();
        spinnerSprite.draw(spriteBatch);
        spriteBatch.end();
    }

    /**
     * The sprite is null when no viewport was given, because show builds it only in that case.
     */
    private void drawSpinnerIfAvailable(float delta) {
        if (spinnerSprite != null) {
            drawSpinner(delta);
        }
    }

    private void initializeSpinner() {
        spinnerSprite = new Sprite(loadSpinnerTexture());
        // The spinner is a centred square one fifth of the world height; for example, an 800 x 480
        // world gives a 96-unit square at (352, 192).
        float spinnerSize = viewport.getWorldHeight() / 5;
        spinnerSprite.setBounds(
            (viewport.getWorldWidth() - spinnerSize) / 2,
            (viewport.getWorldHeight() - spinnerSize) / 2,
            spinnerSize,
            spinnerSize
        );
        spinnerSprite.setColor(TklColors.ACCENT_COLOR);
        // drawSpinner rotates the sprite around this origin, so the spinner turns in place.
        spinnerSprite.setOriginCenter();
    }

    private void initializeSpinnerIfViewportAvailable() {
        if (viewport != null) {
            initializeSpinner();
        }
    }

    private TextureRegion loadSpinnerTexture() {
        String path = "tkl-ui/loading-spinner.png";

        resourceManager.loadImage(path);

        // Blocks until the manager reports FINISHED, and each poll advances its loading. Anything
        // queued before this image is therefore loaded here as well.
        ConditionAwaiter.INSTANCE.waitFor(
            new Function0<Boolean>() {
                @Override
                public Boolean invoke() {
                    return resourceManager.loadAResourceIfUnloadedExist() == Progress.FINISHED;
                }
            },
            "spinner image to be loaded"
        );

        return resourceProvider.getTextureRegion(path);
    }

    /**
     * The camera is updated after the zoom change and before its combined matrix is given to the
     * batch; otherwise the batch would draw with a stale projection.
     */
    private void resetProjection() {
        ((OrthographicCamera) viewport.getCamera()).zoom = 1;
        viewport.getCamera().update();
        viewport.apply(true);

        spriteBatch.setProjectionMatrix(viewport.getCamera().combined);
    }

    private void resetProjectionIfViewportAvailable() {
        if (viewport != null) {
            resetProjection();
        }
    }

    @Override
    public void hide() {
        // The sprite exists only if show had a viewport and loaded the image, so only that case
        // unloads it.
        if (spinnerSprite != null) {
            resourceManager.unload("tkl-ui/loading-spinner.png");
        }

        System.gc();
    }

    @Override
    public boolean isMusicless() {
        // Throws on every call, so callers that choose music per screen must not ask the loading
        // screen.
        throw new IllegalStateException("Loading screen must not be asked for its preference for music.");
    }

    @Override
    public void render(float delta) {
        drawSpinnerIfAvailable(delta);

        // The listener is called on every frame for as long as both conditions hold, not only
        // once. A null new screen counts as finished.
        if (resourceManager.loadAResourceIfUnloadedExist() == Progress.FINISHED) {
            if (newScreen == null || newScreen.hasFinishedLoading()) {
                completeListener.loadingComplete();
            }
        }
    }

    @Override
    public void show() {
        // The spinner is built before newScreen.load() runs, so its blocking wait only covers what
        // was queued before this point.
        initializeSpinnerIfViewportAvailable();
        resetProjectionIfViewportAvailable();

        if (soundPlayer != null) {
            soundPlayer.clear();
        }

        if (newScreen != null) {
            newScreen.load();
        }

        if (oldScreen != null) {
            oldScreen.unload();
        }
    }

    public interface LoadingCompleteListener {
        void loadingComplete();
    }
}
