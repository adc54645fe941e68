package com.sybeno.tkl.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.sybeno.tkl.device.GameServer;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The device's part for a libGDX activity under Robolectric: a landscape screen of {@link #WIDTH} x
 * {@link #HEIGHT} pixels, a GL thread that draws frames at 60 per second in real time (on the GL
 * stand-ins of stubs/device), the game's server (its stand-in), the main looper kept moving, and
 * touches and the back key. Screen coordinates are libGDX's: pixels from the top left corner, y going down.
 * <p>
 * Use it from a Robolectric test: {@code Device device = Device.start(SomeActivity.class, null);}
 * then {@code device.frames(3)}, {@code device.tap("Play")}, {@code device.screenName()},
 * {@code device.elements()}, and {@code device.close()} at the end.
 */
public final class Device implements AutoCloseable {

    public static final int WIDTH = 1280;
    public static final int HEIGHT = 800;
    private static final long FRAME_NANOS = 1_000_000_000L / 60;
    private static final int SOUND_MILLIS = 200;
    private static final long MAX_LOOPER_STEP_MILLIS = 100;

    /** Something on the current screen: a text, a picture, or a thing that takes a tap. */
    public static final class Element {
        /** "text", "picture", "button" (has a click listener) or "touch" (has another input listener). */
        public final String kind;
        /** The text, else the actor's name, its style's name in the skin, or the picture's name (its region or file). */
        public final String text;
        public final boolean enabled;
        public final boolean checked;
        public final int left, top, right, bottom;

        Element(String kind, String text, boolean enabled, boolean checked, int left, int top, int right, int bottom) {
            this.kind = kind;
            this.text = text;
            this.enabled = enabled;
            this.checked = checked;
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        public int centerX() {
            return (left + right) / 2;
        }

        public int centerY() {
            return (top + bottom) / 2;
        }

        @Override
        public String toString() {
            return kind + " \"" + text + "\"" + (enabled ? "" : " (disabled)") + (checked ? " (checked)" : "") + " (" + left + "," + top + ")-(" + right + ","
                    + bottom + ") tap " + centerX() + " " + centerY();
        }
    }

    private final ActivityController<? extends Activity> controller;
    private final AndroidGraphics graphics;
    private final ReentrantLock frameLock = new ReentrantLock();
    private final Thread glThread;
    private static final List<DataSource> streamed = new CopyOnWriteArrayList<>();
    private volatile boolean drawing = true;
    /** The activity is stopped: as on a device, its surface draws no more frames. */
    private volatile boolean stopped;
    private volatile Throwable failure;
    private long looperNanos = System.nanoTime();
    private boolean finished;
    private String lastScreenName;
    private Consumer<String> screenListener = name -> {
    };

    private Device(ActivityController<? extends Activity> controller) {
        this.controller = controller;
        graphics = (AndroidGraphics) ((AndroidApplication) controller.get()).getGraphics();
        GL10 gl = gl10();
        glThread = new Thread(() -> {
            try {
                inFrame(() -> {
                    graphics.onSurfaceCreated(gl, null);
                    graphics.onSurfaceChanged(gl, WIDTH, HEIGHT);
                });
                while (drawing) {
                    long start = System.nanoTime();
                    if (!stopped) {
                        inFrame(() -> graphics.onDrawFrame(gl));
                    }
                    long left = FRAME_NANOS - (System.nanoTime() - start);
                    if (left > 0) {
                        TimeUnit.NANOSECONDS.sleep(left);
                    }
                }
            } catch (InterruptedException e) {
                // close() ends the thread.
            } catch (Throwable t) {
                failure = t;
            }
        }, "GLThread (device stand-in)");
        glThread.setDaemon(true);
    }

    /**
     * Launches the activity (with the given intent, or a launcher intent when null) on a landscape
     * screen and starts drawing frames; the libGDX listener's create() runs in the first frame.
     */
    public static Device start(Class<? extends Activity> activityClass, Intent intent) {
        // The game's server stand-in, which the program reaches through tkl.* settings.
        GameServer.start();
        RuntimeEnvironment.setQualifiers("w" + WIDTH + "dp-h" + HEIGHT + "dp-land-mdpi");
        streamed.clear();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            streamed.add(source);
            return sound();
        });
        if (intent == null) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        }
        Device device = new Device(Robolectric.buildActivity(activityClass, intent).setup());
        device.glThread.start();
        device.frames(0.1f);
        return device;
    }

    /** Launches the activity that the intent names (a link's or a push message's, say). */
    @SuppressWarnings("unchecked")
    public static Device start(Intent intent) throws ClassNotFoundException {
        return start((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /**
     * What the media player knows of each sound: it lasts as long as the placeholder sounds. At its
     * end a looping sound starts again (Robolectric's own restart doubles the pending events each
     * round), any other stops and tells its listener.
     */
    private static ShadowMediaPlayer.MediaInfo sound() {
        ShadowMediaPlayer.MediaInfo sound = new ShadowMediaPlayer.MediaInfo(SOUND_MILLIS, 0);
        sound.events.clear();
        sound.scheduleEventAtOffset(SOUND_MILLIS, (player, shadow) -> {
            if (player.isLooping()) {
                shadow.setCurrentPosition(0);
                shadow.doStart();
                // The shadow schedules the next round itself once this event is done.
                shadow.getHandler().removeMessages(ShadowMediaPlayer.MEDIA_EVENT, sound.events.get(SOUND_MILLIS));
            } else {
                shadow.doStop();
                shadow.invokeCompletionListener();
            }
        });
        return sound;
    }

    /** A GL10 that only tells its version: libGDX draws through GLES20 (the shadow in stubs/device). */
    private static GL10 gl10() {
        return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "glGetString":
                    int name = (Integer) args[0];
                    return name == GL10.GL_VERSION ? "OpenGL ES 2.0" : name == GL10.GL_EXTENSIONS ? "" : "Device stand-in";
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "equals":
                    return proxy == args[0];
                case "toString":
                    return "GL10 (device stand-in)";
                default:
                    Class<?> type = method.getReturnType();
                    return type == boolean.class ? Boolean.FALSE : type == int.class ? 0 : null;
            }
        });
    }

    private void inFrame(Runnable frame) {
        frameLock.lock();
        try {
            frame.run();
        } finally {
            frameLock.unlock();
        }
    }

    /** Runs on the main thread between two frames, keeping the main looper moving while it waits. */
    private <T> T betweenFrames(Supplier<T> reading) {
        try {
            while (!frameLock.tryLock(2, TimeUnit.MILLISECONDS)) {
                pump();
            }
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        try {
            return reading.get();
        } finally {
            frameLock.unlock();
        }
    }

    /** The main thread's turn: runs what is due on the main looper, its clock following real time. */
    private void pump() {
        if (failure != null) {
            throw new IllegalStateException("The program failed on the GL thread", failure);
        }
        long now = System.nanoTime();
        long millis = (now - looperNanos) / 1_000_000;
        if (millis > MAX_LOOPER_STEP_MILLIS) {
            // The main thread fell behind (heavy work on it): its clock goes on from here, as a busy
            // device's would, instead of catching up on every step.
            millis = MAX_LOOPER_STEP_MILLIS;
            looperNanos = now - millis * 1_000_000;
        }
        looperNanos += millis * 1_000_000;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        if (!finished && controller.get().isFinishing()) {
            // As Android does with a finishing activity; the GL thread answers the pause, then stops.
            finished = true;
            controller.pause();
            // As GLSurfaceView's onPause does, the main thread goes on only once the GL thread has
            // ended the frame in which the program disposes itself.
            betweenFrames(() -> stopped = true);
            controller.stop();
            controller.destroy();
        }
    }

    /** Lets the program run for this many seconds of game time (real time: frames come at 60 per second). */
    public void frames(float seconds) {
        long end = System.nanoTime() + (long) (seconds * 1e9);
        do {
            pump();
            String name = screenName();
            if (!name.equals(lastScreenName)) {
                lastScreenName = name;
                screenListener.accept(name);
            }
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        } while (System.nanoTime() < end);
    }

    /** Called with the screen's name each time frames() sees another screen. */
    public void onScreenChange(Consumer<String> listener) {
        screenListener = listener;
    }

    /** True once the activity has finished (the program exited). */
    public boolean isFinished() {
        return finished;
    }

    public Activity activity() {
        return controller.get();
    }

    private View view() {
        return graphics.getView();
    }

    private void touch(int action, long downTime, int x, int y) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        view().dispatchTouchEvent(event);
        event.recycle();
    }

    /** A finger's tap at this point: down, a tenth of a second, up; it returns once the frames took it. */
    public void tap(int x, int y) {
        long downTime = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, downTime, x, y);
        frames(0.1f);
        touch(MotionEvent.ACTION_UP, downTime, x, y);
        frames(0.1f);
    }

    /** A finger's drag from one point to another: down, ten moves, up; it returns once the frames took it. */
    public void drag(int fromX, int fromY, int toX, int toY) {
        long downTime = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, downTime, fromX, fromY);
        frames(0.1f);
        for (int step = 1; step <= 10; step++) {
            touch(MotionEvent.ACTION_MOVE, downTime, fromX + (toX - fromX) * step / 10, fromY + (toY - fromY) * step / 10);
            frames(0.05f);
        }
        touch(MotionEvent.ACTION_UP, downTime, toX, toY);
        frames(0.1f);
    }

    /** Taps the middle of the first button with this text, else of the first text. */
    public void tap(String text) {
        Element element = find(text);
        if (element == null) {
            throw new IllegalStateException("Nothing reads \"" + text + "\" on " + screenName() + ":\n" + describe());
        }
        tap(element.centerX(), element.centerY());
    }

    /** The device's back key, pressed and released; it returns once the frames took it. */
    public void back() {
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frames(0.1f);
    }

    /** The intent that the user's tap on a link makes, routed to the activity that the manifest gives it. */
    public static Intent linkIntent(String link) {
        return routed(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE));
    }

    /** The intent that the user's tap on a push message with these data makes: the launcher's, with the data and sent time. */
    public static Intent pushIntent(Map<String, String> data) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtra("google.sent_time", System.currentTimeMillis());
        data.forEach(intent::putExtra);
        return routed(intent);
    }

    private static Intent routed(Intent intent) {
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
        if (found.size() != 1) {
            throw new IllegalArgumentException(found.size() + " activities take " + intent);
        }
        return intent.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
    }

    /**
     * Hands an intent to the program as Android does: the running activity (single task) gets it as
     * a new intent, pausing meanwhile; after the program ended, it starts with it. Gives the device
     * that shows the program.
     */
    public Device open(Intent intent) throws ClassNotFoundException {
        if (finished) {
            close();
            return start(intent);
        }
        controller.pause();
        frames(0.1f);
        controller.newIntent(intent).resume();
        frames(0.2f);
        return this;
    }

    /** The user closes the program and starts it again (from the launcher when the intent is null); what it keeps stays. */
    public Device restart(Intent intent) {
        if (!finished) {
            controller.get().finish();
            frames(0.2f);
        }
        close();
        return start(controller.get().getClass(), intent);
    }

    /**
     * The system's permission dialog answers what the program asked for last (all granted or all
     * denied); the activity pauses while the dialog shows and resumes after it.
     */
    public void answerPermissionRequest(boolean grant) {
        Activity activity = controller.get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) {
            throw new IllegalStateException("The program asked for no permission");
        }
        controller.pause();
        frames(0.1f);
        if (grant) {
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        controller.resume();
        frames(0.1f);
    }

    private static Object call(Object target, String methodName) {
        try {
            Method method = target.getClass().getMethod(methodName);
            method.setAccessible(true);
            return method.invoke(target);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static Object field(Object target, String fieldName) {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // Look in the superclass.
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }

    /**
     * The program's current screen: what the listener's screenDisplay answers to getScreen() (by
     * name, as the program's classes are not compiled against).
     */
    private Object screen() {
        if (Gdx.app == null) {
            return null;
        }
        ApplicationListener listener = Gdx.app.getApplicationListener();
        Object display = listener == null ? null : field(listener, "screenDisplay");
        return display == null ? null : call(display, "getScreen");
    }

    /** Whether the program has streamed this file (libGDX streams a local file by its path). */
    public boolean streamed(File file) {
        return streamed.contains(DataSource.toDataSource(file.getPath()));
    }

    /** The class name of the screen shown, "(no screen)" before the first and after the last. */
    public String screenName() {
        return betweenFrames(() -> {
            Object screen = screen();
            return screen == null ? "(no screen)" : screen.getClass().getName();
        });
    }

    /**
     * The texts, pictures and buttons on the current screen, in drawing order, with screen bounds:
     * those of its stage, then the sprites that the screen draws itself (puzzle pieces and their
     * places, balloons).
     */
    public List<Element> elements() {
        return betweenFrames(() -> {
            List<Element> elements = new ArrayList<>();
            Object screen = screen();
            Object root = screen == null ? null : call(screen, "getRootGroup");
            if (root instanceof Group) {
                Names names = new Names(screen);
                names.collect((Group) root, true, true, elements);
                names.sprites(elements);
            }
            return elements;
        });
    }

    /** The first button with this text, else the first text or picture; null if there is none. */
    public Element find(String text) {
        Element found = null;
        for (Element element : elements()) {
            if (element.text.equals(text) && (found == null || !found.kind.equals("button") && element.kind.equals("button"))) {
                found = element;
            }
        }
        return found;
    }

    /** The current screen's elements, one an indented line. */
    public String describe() {
        StringBuilder text = new StringBuilder();
        for (Element element : elements()) {
            text.append("  ").append(element).append('\n');
        }
        return text.toString();
    }

    /** What the program's pictures and styles are called: in its atlases and skins (its asset manager). */
    private static final class Names {
        private final Array<TextureAtlas> atlases = new Array<>();
        private final Array<Skin> skins = new Array<>();
        private final Object screen;

        Names(Object screen) {
            this.screen = screen;
            Object configuration = field(screen, "configuration");
            Object resources = configuration == null ? null : field(configuration, "resourceManager");
            Object assets = resources == null ? null : field(resources, "assetManager");
            if (assets instanceof AssetManager) {
                ((AssetManager) assets).getAll(TextureAtlas.class, atlases);
                ((AssetManager) assets).getAll(Skin.class, skins);
            }
        }

        /** The region's name in an atlas, else the file that the texture was loaded from. */
        String of(TextureRegion region) {
            if (region instanceof TextureAtlas.AtlasRegion) {
                return ((TextureAtlas.AtlasRegion) region).name;
            }
            for (TextureAtlas atlas : atlases) {
                for (TextureAtlas.AtlasRegion each : atlas.getRegions()) {
                    if (each.getTexture() == region.getTexture() && each.getRegionX() == region.getRegionX() && each.getRegionY() == region.getRegionY()
                            && each.getRegionWidth() == region.getRegionWidth() && each.getRegionHeight() == region.getRegionHeight()) {
                        return each.name;
                    }
                }
            }
            TextureData data = region.getTexture().getTextureData();
            return data instanceof FileTextureData ? ((FileTextureData) data).getFileHandle().path() : "picture";
        }

        /**
         * The picture that an actor shows: an image's or a texture region widget's, a container's,
         * or the top one of a stack (a card shows its back, or its term's picture when face up).
         */
        String shows(Actor actor) {
            if (actor instanceof Image) {
                Drawable drawable = ((Image) actor).getDrawable();
                return drawable instanceof TextureRegionDrawable ? of(((TextureRegionDrawable) drawable).getRegion())
                        : drawable instanceof SpriteDrawable ? of(((SpriteDrawable) drawable).getSprite())
                        : drawable instanceof BaseDrawable ? ((BaseDrawable) drawable).getName() : null;
            }
            Object region = actor instanceof Group ? null : field(actor, "region");
            if (region instanceof TextureRegion) {
                return of((TextureRegion) region);
            }
            if (actor instanceof Container) {
                Actor content = ((Container<?>) actor).getActor();
                return content == null || !content.isVisible() ? null : shows(content);
            }
            String top = null;
            if (actor instanceof Stack) {
                for (Actor child : ((Stack) actor).getChildren()) {
                    String picture = child.isVisible() ? shows(child) : null;
                    top = picture == null ? top : picture;
                }
            }
            return top;
        }

        /** The first picture in a group (a button's icon). */
        String inner(Actor actor) {
            String picture = actor.isVisible() ? shows(actor) : null;
            if (picture == null && actor instanceof Group) {
                for (Actor child : ((Group) actor).getChildren()) {
                    picture = picture == null ? inner(child) : picture;
                }
            }
            return picture;
        }

        /** An icon button's name: its style's in the program's skins. */
        String style(Actor actor) {
            if (actor instanceof Button) {
                for (Skin skin : skins) {
                    String name = skin.find(((Button) actor).getStyle());
                    if (name != null) {
                        return name;
                    }
                }
            }
            return null;
        }

        /** With pictures false, only the texts and buttons (an actor's pictures that it is named by). */
        void collect(Actor actor, boolean touchable, boolean pictures, List<Element> elements) {
            if (!actor.isVisible()) {
                return;
            }
            touchable &= actor.getTouchable() != Touchable.disabled;
            String listener = null;
            for (EventListener each : actor.getListeners()) {
                listener = each instanceof ClickListener ? "button" : listener == null ? "touch" : listener;
            }
            String picture = shows(actor);
            boolean takesTouch = listener != null && (actor.getTouchable() == Touchable.enabled || picture != null && touchable);
            boolean checked = actor instanceof Button && ((Button) actor).isChecked();
            if (actor instanceof TextButton || actor instanceof ImageTextButton) {
                CharSequence text = actor instanceof TextButton ? ((TextButton) actor).getText() : ((ImageTextButton) actor).getText();
                elements.add(element("button", text.toString(), touchable && !((Button) actor).isDisabled(), checked, actor));
                return;
            }
            if (actor instanceof Label) {
                elements.add(element(takesTouch ? listener : "text", ((Label) actor).getText().toString(), touchable, false, actor));
                return;
            }
            if (actor instanceof Button || takesTouch) {
                StringBuilder text = new StringBuilder();
                labels(actor, text);
                String name = text.length() > 0 ? text.toString() : actor.getName() != null ? actor.getName() : style(actor);
                name = name != null ? name : banner(actor);
                name = name != null ? name : picture != null ? picture : inner(actor);
                name = name != null ? name : actor.getClass().getSimpleName();
                boolean enabled = touchable && !(actor instanceof Button && ((Button) actor).isDisabled());
                elements.add(element(actor instanceof Button ? "button" : listener, name, enabled, checked, actor));
                if (actor instanceof Button) {
                    return;
                }
                pictures &= picture == null;
            } else if (picture != null && pictures) {
                elements.add(element("picture", picture, touchable, false, actor));
                pictures = false;
            }
            if (actor instanceof Group) {
                for (Actor child : ((Group) actor).getChildren()) {
                    collect(child, touchable, pictures, elements);
                }
            }
            Object balloons = field(actor, "balloonOverlayEffect");
            if (balloons != null) {
                for (Object balloon : (Array<?>) field(balloons, "balloons")) {
                    elements.add(sprite("picture", (Sprite) field(balloon, "body"), (Viewport) field(balloons, "viewport")));
                }
            }
        }

        /** The texts on the banner of the airplane that this actor stands for (the screen draws the airplane itself). */
        String banner(Actor actor) {
            Object airplane = field(screen, "notificationsAirplane");
            return airplane == null || field(airplane, "actor") != actor ? null
                    : ((Label) field(airplane, "firstLineLabel")).getText() + " " + ((Label) field(airplane, "secondLineLabel")).getText();
        }

        /** The puzzle's pieces and, once they show, their places (the screen draws these sprites itself). */
        void sprites(List<Element> elements) {
            Object pieces = field(screen, "currentPieces");
            Viewport viewport = (Viewport) call(screen, "getContentViewport");
            if (pieces instanceof Array && viewport != null) {
                for (Object piece : (Array<?>) pieces) {
                    if (Boolean.TRUE.equals(field(piece, "targetVisible"))) {
                        Element place = sprite("picture", (Sprite) field(piece, "target"), viewport);
                        elements.add(new Element(place.kind, "place of " + place.text, true, false, place.left, place.top, place.right, place.bottom));
                    }
                }
                for (Object piece : (Array<?>) pieces) {
                    boolean solved = Boolean.TRUE.equals(call(field(piece, "puzzlePiece"), "isSolved"));
                    Element sprite = sprite("touch", (Sprite) field(piece, "piece"), viewport);
                    elements.add(new Element(sprite.kind, (solved ? "solved piece " : "piece ") + sprite.text, !solved, false, sprite.left, sprite.top,
                            sprite.right, sprite.bottom));
                }
            }
        }

        /** A sprite that the program draws in this viewport's world, where the screen shows it. */
        private Element sprite(String kind, Sprite sprite, Viewport viewport) {
            Rectangle bounds = sprite.getBoundingRectangle();
            Vector2 bottomLeft = viewport.project(new Vector2(bounds.x, bounds.y));
            Vector2 topRight = viewport.project(new Vector2(bounds.x + bounds.width, bounds.y + bounds.height));
            return new Element(kind, of(sprite), true, false, Math.round(bottomLeft.x), Math.round(HEIGHT - topRight.y), Math.round(topRight.x),
                    Math.round(HEIGHT - bottomLeft.y));
        }
    }

    private static void labels(Actor actor, StringBuilder text) {
        if (actor instanceof Label && actor.isVisible()) {
            text.append(text.length() == 0 ? "" : " ").append(((Label) actor).getText());
        } else if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) {
                labels(child, text);
            }
        }
    }

    private static Element element(String kind, String text, boolean enabled, boolean checked, Actor actor) {
        Stage stage = actor.getStage();
        float[] xs = {0, actor.getWidth(), 0, actor.getWidth()};
        float[] ys = {0, 0, actor.getHeight(), actor.getHeight()};
        float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = -Float.MAX_VALUE, bottom = -Float.MAX_VALUE;
        for (int i = 0; i < 4; i++) {
            Vector2 point = actor.localToStageCoordinates(new Vector2(xs[i], ys[i]));
            if (stage != null) {
                stage.stageToScreenCoordinates(point);
            }
            left = Math.min(left, point.x);
            right = Math.max(right, point.x);
            top = Math.min(top, point.y);
            bottom = Math.max(bottom, point.y);
        }
        return new Element(kind, text, enabled, checked, Math.round(left), Math.round(top), Math.round(right), Math.round(bottom));
    }

    /** Stops drawing frames (the activity stays as it is). */
    @Override
    public void close() {
        drawing = false;
        glThread.interrupt();
        try {
            glThread.join(5000);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
