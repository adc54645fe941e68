package com.sybeno.tkl.ui.category.components;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.sybeno.tkl.standard.library.ColorExtKt;
import com.sybeno.tkl.standard.library.Vector3ExtKt;

/**
 * This action zooms in while at the same time fading out the given button.
 */
public class ZoomAndFadeAction {

    /**
     * Current camera position.
     */
    private final Vector3 fromPosition = new Vector3();
    /**
     * Current camera zoom.
     */
    private float fromZoom;
    /**
     * Current button color.
     */
    private final Color fromColor = new Color();
    /**
     * Camera position when the action is complete.
     */
    private final Vector3 toPosition = new Vector3();
    /**
     * Camera zoom when the action is complete.
     */
    private float toZoom;
    /**
     * Button color when the action is complete.
     */
    private final Color toColor = new Color();

    /**
     * Contains the runnable that shall be executed when the zooming/fading is complete.
     */
    private Runnable runWhenDone;
    /**
     * The camera that is zooming in.
     */
    private OrthographicCamera camera;
    /**
     * The button that is fading out.
     */
    private ImageButton button;
    /**
     * The interpolation alpha.
     */
    private float alpha;
    /**
     * The alpha step per second.
     */
    private float speed;

    private Application application;

    public ZoomAndFadeAction(Application application) {
        this.application = application;
    }
    
    /**
     * Reverts the action given to ZoomAndFadeAction.set(Camera, ImageButton, Runnable, float),
     * i.e. zooms out and fades the button back in.
     * @param runWhenDone What to run when done. Note that the runWhenDone set via ZoomAndFadeAction.set(Camera, ImageButton, Runnable, float)
     * will NOT be run if it has not run yet.
     */
    public void revert(Runnable runWhenDone) {
        this.runWhenDone = runWhenDone;
        // Swapping the endpoints and resetting alpha replays the same path backwards. The camera,
        // button and speed from set are kept.
        Vector3ExtKt.swap(fromPosition, toPosition);
        ColorExtKt.swap(fromColor, toColor);
        float t = fromZoom;
        fromZoom = toZoom;
        toZoom = t;
        alpha = 0f;
    }

    /**
     * @param camera The camera whose position and zoomlevel must be interpolated.
     * @param button The button whose color must be interpolated.
     * @param runWhenDone When the interpolation is complete, this Runnable will be posted.
     * @param speed The alpha step per second.
     */
    public void set(Camera camera, ImageButton button, Runnable runWhenDone, float speed) {
        // Only an OrthographicCamera has a zoom, so any other camera type fails here.
        this.camera = (OrthographicCamera)camera;
        this.button = button;
        this.runWhenDone = runWhenDone;
        this.speed = speed;
        alpha = 0f;
        // set start values
        fromPosition.set(camera.position);
        // The target is the button's centre in stage coordinates with z set to 0.
        toPosition.set(button.localToStageCoordinates(tmpV2.set(button.getWidth() * .5f, button.getHeight() * .5f)),0);
        fromZoom = this.camera.zoom;
        toZoom = 0.18181819f;
        fromColor.set(button.getImage().getColor());
        // Keeps the same color and changes only transparency, fading to fully transparent.
        toColor.set(fromColor).a = 0f;
    }

    private static final Vector2 tmpV2 = new Vector2();

    /**
     * Call only after set. Example: speed 2 completes the action in 0.5 s.
     */
    public void update(float deltaTime) {
        alpha += deltaTime * speed;
        // The clamp keeps the lerps from overshooting. runWhenDone is posted once and then
        // cleared, so later updates don't post it again.
        if (alpha >= 1f) {
            alpha = 1f;
            if (runWhenDone != null) {
                // Queued to run on a later frame rather than inside this update.
                application.postRunnable(runWhenDone);
                runWhenDone = null;
            }
        }
        // Starts from fromPosition every frame, so the result depends only on alpha and not on
        // earlier frames.
        camera.position.set(fromPosition).lerp(toPosition, alpha);
        camera.zoom = fromZoom + alpha * (toZoom - fromZoom);
        camera.update();
        // Writes into the image's own Color instance and then sets it back on the image.
        button.getImage().setColor(button.getImage().getColor().set(fromColor).lerp(toColor, alpha));
    }
}
