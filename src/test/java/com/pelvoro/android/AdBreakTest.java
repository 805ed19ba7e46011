/*
 * Checks when ending a lost run waits for an interstitial ad, using LauncherTest's looper-driven
 * launcher. gameOverAfter ends the run and then overwrites the game's private elapsedTime, so each
 * case picks the seconds that decide whether an ad break comes.
 */
package com.pelvoro.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.AdListener;
import com.pelvoro.gameplay.GamePhase;

import java.lang.reflect.Field;

import org.junit.Test;

public class AdBreakTest extends LauncherTest {

    /**
     * elapsedTime is set after the half second of play, so the following restart or return to the
     * menu sees exactly the given seconds.
     */
    private void gameOverAfter(float seconds) throws ReflectiveOperationException {
        game.gameLogic.drainPower(1);
        play(500);
        Field elapsed = game.getClass().getDeclaredField("elapsedTime");
        elapsed.setAccessible(true);
        elapsed.setFloat(game, seconds);
    }

    @Test
    public void anAdBreakComesOnlyAfterThirtySeconds() throws ReflectiveOperationException {
        launch();
        // The launcher's own listener is kept before a blank one replaces it, so the game only
        // goes on when the test calls onAdClosed on it by hand.
        AdListener closed = (AdListener) field(launcher.interstitial, "listener");
        launcher.interstitial.setAdListener(new AdListener());
        tap(game.levelStage.levelEndMenu, "playButton", game.levelStage.camera);
        // 29.9 s is just under thirty: the restart goes straight to PLAYING and the ad stays
        // loaded, unshown.
        gameOverAfter(29.9f);
        game.restartLevel();
        assertEquals(GamePhase.PLAYING, game.gameLogic.state);
        assertTrue(launcher.interstitial.isLoaded());

        // At exactly 30 s the ad is shown, so it is no longer loaded, and the game holds GAME_OVER
        // until the kept listener hears the close.
        gameOverAfter(30f);
        game.restartLevel();
        play(500);
        assertFalse(launcher.interstitial.isLoaded());
        assertTrue(game.complete);
        assertEquals(GamePhase.GAME_OVER, game.gameLogic.state);
        closed.onAdClosed();
        play(500);

        gameOverAfter(45f);
        game.returnToMenu();
        play(500);
        assertFalse(launcher.interstitial.isLoaded());
        assertTrue(game.complete);
        assertFalse(game.levelStage.levelEndMenu.isActive());
    }

    @Test
    public void withNoAdLoadedTheStepDoesNotWait() throws ReflectiveOperationException {
        launch();
        tap(game.levelStage.levelEndMenu, "playButton", game.levelStage.camera);
        // The ad is used up before leaving, so with nothing loaded the return to the menu runs at
        // once.
        gameOverAfter(40f);
        launcher.interstitial.show();
        game.returnToMenu();
        play(500);
        assertFalse(game.complete);
        assertTrue(game.levelStage.levelEndMenu.isActive());
    }
}
