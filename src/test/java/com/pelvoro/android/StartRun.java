package com.pelvoro.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the game as Android would: the launcher activity is created, started, resumed and made
 * visible through Robolectric's controller, then the main looper runs for some seconds of game
 * time (the backend renders every 16 ms on it). The game's log goes to standard output, followed
 * by what the game shows at the end.
 * <p>
 * Its name keeps it out of the plain test run; it runs when named:
 * {@code mvn -q test -Dtest=StartRun [-Dseconds=10]}.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRun {

    @Test
    public void start() {
        // The duration comes from the -Dseconds system property and defaults to 10.
        long seconds = Long.getLong("seconds", 10);
        ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class);
        // This is the same lifecycle order Android uses, ending with visible() so the activity's
        // window is attached.
        controller.create().start().resume().visible();
        // idleFor advances the main looper's clock and runs every frame posted in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        AndroidLauncher launcher = controller.get();
        System.out.println("Start: after " + seconds + " s, main menu shown: "
                + (launcher.game.levelStage != null && launcher.game.levelStage.levelEndMenu.isActive())
                + ", world: " + (launcher.game.levelData == null ? "none" : launcher.game.levelData.getBiome()));
        // The activity is torn down fully so the game releases its resources.
        controller.pause().stop().destroy();
    }
}
