/*
 * Checks that draining life ends a run only at zero: a 0.4 drain leaves 0.6 with the run still
 * playing, and once the cow falls a full drain of 1 changes neither power, phase nor restart
 * dialog.
 */
package com.pelvoro.gameplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.pelvoro.android.LauncherTest;

import org.junit.Test;

public class RunEndPhaseTest extends LauncherTest {

    @Test
    public void lifeEndsTheRunOnlyWhenItReachesZeroAndNotWhileTheCowFalls() {
        launch();
        tap(game.levelStage.levelEndMenu, "playButton", game.levelStage.camera);
        CowController logic = game.gameLogic;
        logic.drainPower(0.4f);
        assertEquals(GamePhase.PLAYING, logic.state);
        assertEquals(0.6f, logic.power, 1e-6);
        logic.cow.startFalling();
        logic.drainPower(1);
        assertEquals(GamePhase.PLAYING, logic.state);
        assertEquals(0.6f, logic.power, 1e-6);
        assertFalse(game.overlay.restartDialog.isActive());
    }
}
