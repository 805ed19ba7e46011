package com.pelvoro.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.almevia.AdaptiveViewport;
import com.game.ui.actor.BaseActor;
import com.pelvoro.GameScreen;
import com.pelvoro.entity.EntityType;
import com.pelvoro.entity.Obstacle;
import com.pelvoro.level.LevelSegmentManager;
import com.pelvoro.level.World;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the game the way Android and a player do: AndroidLauncher built through Robolectric's
 * controller, time passing on the main looper (the backend renders every 16 ms on it), touches
 * dispatched to the activity's view in its pixels and keys to the activity.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class LauncherTest {
    protected ActivityController<AndroidLauncher> controller;
    protected AndroidLauncher launcher;
    protected GameScreen game;

    /** Starts the app and lets it load until the main menu is up. */
    protected final void launch() {
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        launcher = controller.get();
        game = launcher.game;
        // Gives loading 3 seconds of looper time to reach the main menu.
        play(3000);
    }

    @After
    public final void close() {
        // Skips tests that never launched or already destroyed the activity, so destroy runs only
        // once.
        if (controller != null && !launcher.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    /** Lets the given game time pass. */
    protected static void play(long millis) {
        // idleFor advances Robolectric's clock and runs everything due on the main looper,
        // rendered frames included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets time pass a frame at a time until the condition holds, for at most the given time. */
    protected static void playUntil(BooleanSupplier done, long maxMillis) {
        // Steps one 16 ms frame at a time and checks before each step, so it can overshoot
        // maxMillis by less than 16 ms.
        for (long ms = 0; ms < maxMillis && !done.getAsBoolean(); ms += 16) {
            play(16);
        }
    }

    protected final View view() {
        return ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** A touch at the given view pixels: down, then up after a few frames. */
    protected final void touch(float x, float y) {
        press(x, y);
        release(x, y);
    }

    protected final void press(float x, float y) {
        send(MotionEvent.ACTION_DOWN, x, y);
    }

    protected final void release(float x, float y) {
        send(MotionEvent.ACTION_UP, x, y);
    }

    private void send(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        // 100 ms, about six frames at 16 ms, lets the game handle each event before the next one.
        play(100);
    }

    /** The view pixel where a world point of the given stage camera shows. */
    protected final float[] toScreen(AdaptiveViewport camera, float x, float y) {
        float width = view().getWidth();
        float height = view().getHeight();
        // Maps the camera's left..right to 0..width and flips y, as view pixels grow downward; the
        // camera bottom lands on height - 1.
        return new float[] {
                (x - camera.getLeft()) / (camera.getRight() - camera.getLeft()) * width,
                height - 1 - (y - camera.getBottom()) / (camera.getTop() - camera.getBottom()) * height};
    }

    /** Taps the actor held in the named field of the given group, drawn by the given camera. */
    protected final void tap(Object group, String actorField, AdaptiveViewport camera) {
        BaseActor actor = (BaseActor) field(group, actorField);
        // Taps at the point that getX and getY report.
        float[] point = toScreen(camera, actor.getX(), actor.getY());
        touch(point[0], point[1]);
    }

    /** Taps Play on the main menu and lets the run begin. */
    protected final void tapPlay() {
        tap(game.levelStage.levelEndMenu, "playButton", game.levelStage.camera);
        play(500);
    }

    /** The view pixel at the centre of the in-game overlay. */
    protected final float[] centre() {
        return toScreen(game.overlay.camera, 0, 0);
    }

    protected final void tapCentre() {
        touch(centre()[0], centre()[1]);
    }

    /** The level's segments as the game screen keeps them. */
    protected final LevelSegmentManager segments() {
        return (LevelSegmentManager) field(game, "segmentManager");
    }

    /** The first object of the given type not yet hit in the two segments in play, or null. */
    protected final Obstacle find(EntityType type) {
        LevelSegmentManager segments = segments();
        // Only the current and next segments are searched.
        for (World world : new World[] {segments.current, segments.next}) {
            for (int i = 0; i < world.bodies.size; i++) {
                Obstacle body = (Obstacle) world.bodies.get(i);
                // An inactive hitbox marks an object that was already hit.
                if (body.getType() == type && body.getHitbox().isActive()) {
                    return body;
                }
            }
        }
        return null;
    }

    protected final void placeCow(float x, float y) {
        game.gameLogic.cow.setPosition(x, y, 0);
        play(1000);
    }

    /** A key pressed and released on the activity. */
    protected final void key(int keyCode) {
        // Down then up, as a real key press sends them.
        launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        play(100);
    }

    /** Reads a field that the game keeps to itself. */
    protected static Object field(Object owner, String name) {
        // Walks up the class chain, since getDeclaredField sees only a class's own fields.
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                // Turned into a test failure rather than a checked exception.
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name + " in " + owner.getClass());
    }
}
