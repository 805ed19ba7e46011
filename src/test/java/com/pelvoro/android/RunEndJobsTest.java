package com.pelvoro.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.KeyEvent;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.game.ui.actor.MeterActor;
import com.pelvoro.AtlasId;
import com.pelvoro.entity.EntityType;
import com.pelvoro.entity.Obstacle;
import com.pelvoro.gameplay.GamePhase;
import com.pelvoro.overlay.UnlockDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RunEndJobsTest extends LauncherTest {

    /**
     * Set-up: the run has earned the given points and the cow is put on the exit marker (column 3
     * of the generated end row); the game's own fixed update runs the collision once the camera has
     * brought that row in. The start row's hint, passed on the way, is tapped away.
     */
    private void reachExit(int points) {
        game.gameLogic.addScore(points);
        // Rows are 75 units long and slotCount - 2 is the end row. 3.5 * 2.5 = 8.75 is the centre
        // of column 3, so with slotCount 10 the cow goes to x = 608.75, at height 30.
        placeCow(75 * ((Integer) field(segments(), "slotCount") - 2) + 3.5f * 2.5f, 30);
        tapCentre();
        // This gives 1500 ms for the camera to bring the end row in so the collision can run.
        play(1500);
    }

    @Test
    public void reachingTheExitBanksTheRunLevelsUpAndShowsWorldCompleteThenBackGoesToTheMenu() {
        launch();
        tapPlay();
        reachExit(500);
        assertEquals(GamePhase.EXITING, game.gameLogic.state);
        // The dialog waits out the EXITING phase. Another 3000 ms reaches ENDED.
        assertFalse(game.overlay.worldCompleteDialog.isActive());
        play(3000);
        assertEquals(GamePhase.ENDED, game.gameLogic.state);
        assertTrue(game.overlay.worldCompleteDialog.isActive());
        GameStorage storage = (GameStorage) field(launcher, "settings");
        // From fresh storage the whole run becomes both the player's xp and the Grass best score.
        assertEquals(game.gameLogic.score, storage.playerXp);
        assertEquals(game.gameLogic.score, storage.highscoreGrass);
        // 500 points passes the 400 threshold, so the world is at level 2.
        assertEquals(2, game.levelData.getLevel());
        // Back while the dialog's level bar flashes full: the new level is counted once.
        Object levelProgress = field(game.overlay.worldCompleteDialog, "levelProgress");
        MeterActor bar = (MeterActor) field(levelProgress, "progressBar");
        // This waits up to 5 s for the level bar to fill before pressing back.
        playUntil(() -> bar.getProgress() >= 1, 5000);
        key(KeyEvent.KEYCODE_BACK);
        assertTrue(game.levelStage.levelEndMenu.isActive());
        assertEquals("2", field(field(levelProgress, "levelLabel"), "text"));
    }

    private void assertNews(String title, String name, String icon) {
        UnlockDialog news = game.overlay.unlockDialog;
        assertTrue(news.isActive());
        assertEquals(title, field(news.titleLabel, "text"));
        assertEquals(name, field(news.nameLabel, "text"));
        TextureRegion shown = (TextureRegion) field(news.iconImage, "image");
        TextureRegion expected = game.repository.getAtlas(AtlasId.MENU).findRegion(icon);
        // The u and v coordinates are compared exactly, so the icon must be the very atlas region
        // named.
        assertEquals(expected.u, shown.u, 0);
        assertEquals(expected.v, shown.v, 0);
        // This lets the dialog settle before the next tap.
        play(1000);
    }

    @Test
    public void levelUpNewsShowsEachUnlockOnOkThenATapStartsTheNextRun() {
        launch();
        tapPlay();
        // 1500 points reaches level 3, which queues two pieces of news: Bluebird for level 2 and
        // Snail for level 3.
        reachExit(1500);
        play(3000);
        tap(game.overlay.worldCompleteDialog, "okButton", game.overlay.camera);
        assertNews("New enemy unlocked", "Bluebird", "unlock_bluebird");
        tapCentre();
        assertNews("New inhabitant unlocked", "Snail", "unlock_snail");
        tapCentre();
        assertFalse(game.overlay.unlockDialog.isActive());
        assertTrue(game.overlay.hud.isActive());
        assertEquals(GamePhase.PLAYING, game.gameLogic.state);
        // The next run starts again from score 0.
        assertEquals(0, game.gameLogic.score);
    }

    /** Set-up: the cow has lost most of its life and is put on a bluebird of the start row, hit by the game's own fixed update. */
    private void loseLastLife() {
        // Power is left low enough that one bluebird hit empties it. The caller then asserts that
        // power is 0.
        game.gameLogic.power = 0.1f;
        Obstacle bird = find(EntityType.TYPE_BLUEBIRD);
        placeCow(bird.getHitbox().getBounds().x, bird.getHitbox().getBounds().y);
    }

    @Test
    public void losingTheLastLifeShowsRestartWhichStartsANewRunAndBackGoesToTheMenu() {
        // A saved Grass world at level 2, whose start row has bluebirds.
        RuntimeEnvironment.getApplication().getSharedPreferences("PelvoRo", Context.MODE_PRIVATE)
                .edit().putInt("player_xp", 400).commit();
        launch();
        tapPlay();
        loseLastLife();
        assertEquals(0, game.gameLogic.power, 0);
        assertEquals(GamePhase.GAME_OVER, game.gameLogic.state);
        assertTrue(game.overlay.restartDialog.isActive());
        tap(game.overlay.restartDialog, "restartButton", game.overlay.camera);
        assertFalse(game.overlay.restartDialog.isActive());
        assertEquals(GamePhase.PLAYING, game.gameLogic.state);
        // Restart refills power to 1.
        assertEquals(1f, game.gameLogic.power, 0);
        loseLastLife();
        assertTrue(game.overlay.restartDialog.isActive());
        key(KeyEvent.KEYCODE_BACK);
        assertTrue(game.levelStage.levelEndMenu.isActive());
    }
}
