/*
 * Exercises the main menu and the pause menu as a player uses them: taps through each stage's
 * camera, hardware keys, swipes over the world picture, and the phases that pausing, resuming and
 * leaving leave behind. The tap helpers wait half a second before and after each tap so menus can
 * finish appearing. paused, playing and onMenu combine overlay visibility, gameLogic.active and
 * the phase to say where the game stands. launchToMenu stops on the first frame that has a level
 * stage, so a test can see whether the MENU_LOADED sound played as the menu opened.
 */
package com.pelvoro.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.badlogic.gdx.math.Vector2;
import com.game.ui.actor.TextActor;
import com.pelvoro.SoundId;
import com.pelvoro.entity.EntityType;
import com.pelvoro.gameplay.GamePhase;
import com.pelvoro.overlay.LevelEndMenu;
import com.pelvoro.world.Level;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MenuJobsTest extends LauncherTest {

    private static SharedPreferences prefs() {
        // MODE_PRIVATE is the same mode 0 used elsewhere, so this is the file the launcher reads
        // and writes.
        return RuntimeEnvironment.getApplication().getSharedPreferences("PelvoRo", Context.MODE_PRIVATE);
    }

    private GameStorage storage() {
        return (GameStorage) field(launcher, "settings");
    }

    /** Starts the app and stops on the frame that opens the menu; tells whether MENU_LOADED played in it. */
    private boolean launchToMenu() {
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        launcher = controller.get();
        game = launcher.game;
        // Steps 1 ms at a time, so the loop stops on the very frame levelStage appears, giving up
        // after 10000 steps.
        for (int ms = 0; game.levelStage == null && ms < 10000; ms++) {
            play(1);
        }
        // The sound entry's private played flag, read right away so later frames cannot change it.
        return (Boolean) field(game.repository.sounds.get(SoundId.MENU_LOADED.ordinal()), "played");
    }

    private void menuTap(Object group, String button) {
        play(500);
        tap(group, button, game.levelStage.camera);
        play(500);
    }

    private void gameTap(Object group, String button) {
        play(500);
        tap(group, button, game.overlay.camera);
        play(500);
    }

    private void swipe(float fromX, float toX) {
        // Both ends lie at height 2 in the level stage's world units; press and release each let
        // 100 ms pass.
        float[] from = toScreen(game.levelStage.camera, fromX, 2);
        float[] to = toScreen(game.levelStage.camera, toX, 2);
        press(from[0], from[1]);
        release(to[0], to[1]);
        play(500);
    }

    private void startRun() {
        launch();
        menuTap(game.levelStage.levelEndMenu, "playButton");
    }

    private boolean paused() {
        return game.overlay.pauseMenu.isActive() && !game.overlay.hud.isActive() && !game.gameLogic.active;
    }

    private boolean playing() {
        return game.overlay.hud.isActive() && game.gameLogic.active && game.gameLogic.state == GamePhase.PLAYING;
    }

    private boolean onMenu() {
        return game.levelStage.levelEndMenu.isActive() && !game.overlay.hud.isActive() && !game.gameLogic.active;
    }

    @Test
    public void loadEndsOnTheGrassMenuWithTheMenuLoadedSound() {
        assertTrue(launchToMenu());
        assertTrue(game.levelStage.levelEndMenu.isActive());
        assertSame(game.grassLevel, game.levelData);
    }

    @Test
    public void arrowsAndSwipesCycleTheWorlds() {
        launch();
        LevelEndMenu menu = game.levelStage.levelEndMenu;
        // Next cycles grass, volcano, snow and back to grass, and the left picture must show each
        // world's background overlay region.
        for (Level world : new Level[] {game.volcanoLevel, game.snowLevel, game.grassLevel}) {
            menuTap(menu, "nextButton");
            assertSame(world, game.levelData);
            assertSame(world.getBackground().overlayRegion, menu.leftGrass.getSprite());
        }
        for (Level world : new Level[] {game.snowLevel, game.volcanoLevel, game.grassLevel}) {
            menuTap(menu, "prevButton");
            assertSame(world, game.levelData);
        }
        // A swipe 5 units to the left acts as next, and the same swipe to the right as previous.
        swipe(6, 1);
        assertSame(game.volcanoLevel, game.levelData);
        swipe(1, 6);
        assertSame(game.grassLevel, game.levelData);
    }

    @Test
    public void theWorldPictureOrPlayStartsARun() {
        launch();
        menuTap(game.levelStage.levelEndMenu, "leftGrass");
        assertTrue(playing());
        assertFalse(game.levelStage.levelEndMenu.isActive());
        // A cow x beyond -4.25 and filled segment slots show the run really started; two Backs
        // then pause it and leave for the menu.
        assertTrue(game.gameLogic.cow.getHitbox().getBounds().x > -4.25f);
        assertTrue((Integer) field(field(game, "segmentManager"), "slotCount") > 0);
        key(KeyEvent.KEYCODE_BACK);
        key(KeyEvent.KEYCODE_BACK);
        menuTap(game.levelStage.levelEndMenu, "nextButton");
        menuTap(game.levelStage.levelEndMenu, "playButton");
        assertTrue(playing());
        // After next and Play the run uses the volcano world's own cow.
        assertSame(game.volcanoLevel.getCow(), game.gameLogic.cow);
    }

    @Test
    public void pauseButtonBackMenuAndEscPauseTheRun() {
        startRun();
        // 0 is not a key code here; it stands for tapping the HUD pause button, and each way must
        // pause before resume is tapped.
        for (int key : new int[] {0, KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_MENU, 131}) {
            if (key == 0) {
                gameTap(game.overlay.hud, "pauseButton");
            } else {
                key(key);
            }
            assertTrue("key " + key, paused());
            assertEquals(GamePhase.PAUSING, game.gameLogic.state);
            gameTap(game.overlay.pauseMenu, "resumeButton");
        }
    }

    @Test
    public void playOnThePauseMenuResumesTheRun() {
        startRun();
        gameTap(game.overlay.hud, "pauseButton");
        // The cow's x is taken while paused, so a larger x after resume shows the run moving
        // again.
        float x = game.gameLogic.cow.getHitbox().getBounds().x;
        gameTap(game.overlay.pauseMenu, "resumeButton");
        assertTrue(playing());
        assertTrue(game.gameLogic.cow.getHitbox().getBounds().x > x);
    }

    @Test
    public void exitOrBackOnThePauseMenuLeavesForTheMenuBankingNothing() {
        startRun();
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Leaving through exit or Back must not send any tracker event, checked in the captured
        // output.
        System.setOut(new PrintStream(printed));
        try {
            gameTap(game.overlay.hud, "pauseButton");
            gameTap(game.overlay.pauseMenu, "exitButton");
            assertTrue(onMenu());
            // Leaving through the pause menu's exit leaves the phase at PAUSED.
            assertEquals(GamePhase.PAUSED, game.gameLogic.state);
            menuTap(game.levelStage.levelEndMenu, "playButton");
            key(KeyEvent.KEYCODE_BACK);
            key(KeyEvent.KEYCODE_BACK);
            assertTrue(onMenu());
        } finally {
            System.setOut(out);
        }
        assertFalse(printed.toString(), printed.toString().contains("Tracker"));
    }

    @Test
    public void soundButtonsMuteAndTheSettingOutlivesTheApp() {
        startRun();
        gameTap(game.overlay.hud, "pauseButton");
        gameTap(game.overlay.pauseMenu, "soundButton");
        assertTrue(game.isMuted());
        gameTap(game.overlay.pauseMenu, "exitButton");
        menuTap(game.levelStage.levelEndMenu, "soundButton");
        assertFalse(game.isMuted());
        menuTap(game.levelStage.levelEndMenu, "soundButton");
        assertTrue(game.isMuted());
        assertTrue(storage().isMuted());
        // The mute must survive destroy as "muted" 1 in the preferences; on the next launch the
        // menu opens muted, so MENU_LOADED does not play.
        controller.pause().stop().destroy();
        assertEquals(1, prefs().getInt("muted", 0));
        assertFalse(launchToMenu());
        assertTrue(game.isMuted());
    }

    @Test
    public void achievementsScreenClearsItsNewMarks() {
        // A star marked as new and a count of 2 make the menu's new label show; opening the
        // achievements screen must clear the star's mark and, on return, the label.
        prefs().edit().putInt("actor_has_new_achievement" + EntityType.TYPE_STAR.ordinal(), 1)
                .putInt("new_achievement_count", 2).commit();
        launch();
        TextActor newLabel = (TextActor) field(game.levelStage.levelEndMenu, "newLabel");
        assertTrue(newLabel.isActive());
        menuTap(game.levelStage.levelEndMenu, "achievementsButton");
        assertTrue(game.levelStage.achievementsDialog.isActive());
        assertFalse(storage().isNew(EntityType.TYPE_STAR));
        assertEquals(0, storage().getLevel());
        menuTap(game.levelStage.achievementsDialog, "exitButton");
        assertTrue(game.levelStage.levelEndMenu.isActive());
        assertFalse(newLabel.isActive());
    }

    @Test
    public void backStepsBackAndLeavesTheAppFromTheMainMenu() {
        launch();
        menuTap(game.levelStage.levelEndMenu, "achievementsButton");
        // Back walks one step: achievements to menu, run to pause, pause to menu, and only on the
        // main menu does it finish the activity.
        key(KeyEvent.KEYCODE_BACK);
        assertTrue(game.levelStage.levelEndMenu.isActive());
        menuTap(game.levelStage.levelEndMenu, "playButton");
        key(KeyEvent.KEYCODE_BACK);
        assertTrue(paused());
        key(KeyEvent.KEYCODE_BACK);
        assertTrue(onMenu());
        assertFalse(launcher.isFinishing());
        key(KeyEvent.KEYCODE_BACK);
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void phasesOnPauseResumeAndLeave() {
        startRun();
        // A score of 1000 tells a continued run from a fresh one: Play after pauseGame keeps it,
        // while a run left in LAUNCHED, which the pause calls do not change, restarts below it.
        game.gameLogic.score = 1000;
        game.showPauseMenu(true);
        game.showPauseMenu(false);
        assertEquals(GamePhase.PAUSING, game.gameLogic.state);
        game.resumeGame();
        assertEquals(GamePhase.PLAYING, game.gameLogic.state);
        game.showPauseMenu(true);
        game.pauseGame();
        assertEquals(GamePhase.PAUSED, game.gameLogic.state);
        menuTap(game.levelStage.levelEndMenu, "playButton");
        assertTrue(playing());
        assertTrue(game.gameLogic.score >= 1000);

        game.gameLogic.state = GamePhase.LAUNCHED;
        game.showPauseMenu(true);
        assertEquals(GamePhase.LAUNCHED, game.gameLogic.state);
        game.pauseGame();
        assertEquals(GamePhase.LAUNCHED, game.gameLogic.state);
        game.resumeGame();
        assertEquals(GamePhase.LAUNCHED, game.gameLogic.state);
        game.pauseGame();
        menuTap(game.levelStage.levelEndMenu, "playButton");
        assertTrue(playing());
        assertTrue(game.gameLogic.score < 1000);
    }

    @Test
    public void onlyASwipeOfMoreThanThreeUnitsChangesTheWorld() {
        launch();
        LevelEndMenu menu = game.levelStage.levelEndMenu;
        // The swipe must be longer than 3 units: 6 to 3 is exactly 3 and keeps grass, while 6 to
        // 2.99 moves on to volcano.
        menu.onTouchDown(new Vector2(6, 2));
        menu.onTouchUp(new Vector2(3, 2));
        assertSame(game.grassLevel, game.levelData);
        menu.onTouchDown(new Vector2(6, 2));
        menu.onTouchUp(new Vector2(2.99f, 2));
        assertSame(game.volcanoLevel, game.levelData);
    }

    @Test
    public void deleteOnTheMainMenuIsIgnoredAndDoesNotLeaveTheApp() {
        launch();
        // Delete neither changes the world nor finishes the activity.
        key(KeyEvent.KEYCODE_DEL);
        assertTrue(game.levelStage.levelEndMenu.isActive());
        assertSame(game.grassLevel, game.levelData);
        assertFalse(launcher.isFinishing());
    }
}
