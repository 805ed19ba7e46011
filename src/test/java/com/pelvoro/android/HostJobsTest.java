/*
 * Checks the Android host's jobs around the game: what launch reads, layout on resize and resume,
 * what pause saves and destroy releases, when the interstitial is loaded, shown and waited for,
 * and which tracker screens are printed. exitRun forces the current run to its end by adding
 * score, setting both the cow pose and the controller phase to their exiting values and shortening
 * hud.endDelay before 4000 ms of play. storage and exitIcon read private fields of the launcher
 * and the achievements dialog.
 */
package com.pelvoro.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Mesh;
import com.app.repository.SoundEntry;
import com.game.ui.actor.BaseActor;
import com.google.android.gms.ads.AdListener;
import com.pelvoro.entity.CowPose;
import com.pelvoro.entity.EntityType;
import com.pelvoro.gameplay.GamePhase;
import com.pelvoro.world.Biome;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HostJobsTest extends LauncherTest {

    private void exitRun(int score) {
        game.gameLogic.addScore(score);
        game.gameLogic.cow.setState(CowPose.EXITING);
        game.gameLogic.state = GamePhase.EXITING;
        // The delay is cut to 3 so the 4000 ms of play carry the level-complete phase through to
        // its end inside this call.
        game.gameLogic.hud.endDelay = 3;
        play(4000);
    }

    private GameStorage storage() {
        return (GameStorage) field(launcher, "settings");
    }

    private BaseActor exitIcon() {
        return (BaseActor) field(game.levelStage.achievementsDialog, "exitIcon");
    }

    @Test
    public void launchReadsSavedProgressAndSetsUpGameTrackerAndAd() {
        // Written before launch, so each value can only reach the game by being read at launch:
        // muted 1 mutes the game, player_xp shows as the menu score and stat_stars seeds the star
        // count.
        RuntimeEnvironment.getApplication().getSharedPreferences("PelvoRo", 0).edit()
                .putInt("muted", 1).putInt("player_xp", 4321).putInt("stat_stars", 7).commit();
        launch();
        assertTrue(game.isMuted());
        assertEquals(4321, game.levelStage.levelEndMenu.score);
        assertEquals(7, storage().getTypeCount(EntityType.TYPE_STAR));
        assertTrue(game.gameListener instanceof AnalyticsTracker);
        assertTrue(launcher.interstitial.isLoaded());
    }

    @Test
    public void resizeLaysOutTheAchievementColumnsAgain() {
        launch();
        // -13.5 is where the launch layout puts the exit icon; after the view is laid out at 800
        // by 400, the frames played must move it to -12.
        assertEquals(-13.5f, exitIcon().getX(), 0.001f);
        view().layout(0, 0, 800, 400);
        play(100);
        assertEquals(-12f, exitIcon().getX(), 0.001f);
    }

    @Test
    public void goingToTheBackgroundDuringARunPausesIt() {
        launch();
        tapPlay();
        // The host pausing mid-run opens the pause menu, stops the game logic and leaves the phase
        // at PAUSING.
        controller.pause();
        assertTrue(game.overlay.pauseMenu.isActive());
        assertFalse(game.gameLogic.active);
        assertEquals(GamePhase.PAUSING, game.gameLogic.state);
    }

    @Test
    public void onPauseSavesWhatTheNextLaunchReadsBack() {
        launch();
        tapPlay();
        exitRun(5000);
        // These changes go straight into storage after the run, so only the save on pause can
        // carry them to the new launch, which builds a fresh GameStorage from the preferences.
        GameStorage saved = storage();
        saved.setNew(EntityType.TYPE_SNAIL, true);
        saved.setTypeCount(EntityType.TYPE_FLAG, 9);
        saved.setLevel(2);
        saved.setMuted(true);
        // A nonzero grass stat shows the run counted something, so the per-biome comparisons below
        // are not all zeros.
        assertTrue(saved.getStatCount(Biome.GRASS) > 0);
        controller.pause().stop().destroy();
        launch();
        GameStorage read = storage();
        assertEquals(saved.isMuted(), read.isMuted());
        assertEquals(saved.getLevel(), read.getLevel());
        for (Biome biome : Biome.values()) {
            assertEquals(saved.getStatCount(biome), read.getStatCount(biome));
            assertEquals(saved.getStatLimit(biome), read.getStatLimit(biome));
        }
        for (EntityType type : EntityType.values()) {
            assertEquals(saved.getTypeCount(type), read.getTypeCount(type));
            assertEquals(saved.isNew(type), read.isNew(type));
        }
    }

    @Test
    public void resumeLaysOutAgainRequestsAnAdAndKeepsTheRunPaused() {
        launch();
        tapPlay();
        controller.pause();
        // Showing uses up the loaded ad, and moving the exit icon to the origin makes the layout
        // on resume visible as its return to -13.5.
        launcher.interstitial.show();
        exitIcon().setPosition(0, 0);
        controller.resume();
        play(1000);
        assertEquals(-13.5f, exitIcon().getX(), 0.001f);
        assertTrue(launcher.interstitial.isLoaded());
        assertEquals(GamePhase.PAUSING, game.gameLogic.state);
        assertTrue(game.overlay.pauseMenu.isActive());
    }

    @Test
    public void destroyReleasesTheGamesResources() {
        launch();
        boolean[] released = new boolean[2];
        // Both overrides only record dispose; the mesh joins the repository's meshes and the sound
        // replaces the first sound entry's, so destroy has to reach each list.
        game.repository.meshes.add(new Mesh(false, 4, 4) {
            @Override
            public void dispose() {
                released[0] = true;
            }
        });
        ((SoundEntry) game.repository.sounds.get(0)).sound = new Sound() {
            @Override
            public void play(float volume) {
            }

            @Override
            public void dispose() {
                released[1] = true;
            }
        };
        controller.pause().stop().destroy();
        assertTrue(released[0]);
        assertTrue(released[1]);
    }

    @Test
    public void anAdIsKeptLoadedAtLaunchAndEachRunStart() {
        launch();
        assertTrue(launcher.interstitial.isLoaded());
        // Showing uses up the ad loaded at launch, so the loaded state after tapPlay means
        // starting the run requested another.
        launcher.interstitial.show();
        tapPlay();
        assertTrue(launcher.interstitial.isLoaded());
    }

    @Test
    public void restartAfterThirtySecondsWaitsForTheAdToClose() {
        launch();
        tapPlay();
        game.gameLogic.drainPower(1);
        // The drained power ends the run, and 30 s of play carry the elapsed time to the point
        // where a restart needs an ad break.
        play(30000);
        AdListener closed = (AdListener) field(launcher.interstitial, "listener");
        boolean[] shown = new boolean[1];
        // The replacement only flags that the ad got to its close, while the kept listener is held
        // back so the game stays in GAME_OVER until the test calls it.
        launcher.interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                shown[0] = true;
            }
        });
        tap(game.overlay.restartDialog, "restartButton", game.overlay.camera);
        play(1000);
        assertTrue(shown[0]);
        assertEquals(GamePhase.GAME_OVER, game.gameLogic.state);
        closed.onAdClosed();
        play(100);
        assertEquals(GamePhase.PLAYING, game.gameLogic.state);
    }

    @Test
    public void eachPlayEventIsSentAtItsMoment() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The tracker prints its events to System.out, so that stream is captured and restored in
        // finally even when a step fails.
        System.setOut(new PrintStream(printed, true));
        try {
            launch();
            tapPlay();
            game.gameLogic.drainPower(1);
            play(1000);
            tap(game.overlay.restartDialog, "restartButton", game.overlay.camera);
            play(1000);
            exitRun(100000);
            tap(game.overlay.worldCompleteDialog, "okButton", game.overlay.camera);
        } finally {
            System.setOut(out);
        }
        List<String> screens = new ArrayList<>();
        for (String line : printed.toString().split("\n")) {
            if (line.startsWith("Tracker: screen ")) {
                // 16 is the length of the "Tracker: screen " prefix, leaving only the screen name.
                screens.add(line.substring(16));
            }
        }
        // The expected order: a run starts, fails, is restarted and starts again, then completes
        // through the world-complete dialog and a level up.
        assertEquals(Arrays.asList("Ingame", "World Failed", "World Restart", "Ingame",
                "World Completed", "World Complete", "Level Up"), screens);
    }
}
