/*
 * Gameplay overlay stage: it creates the HUD and five dialogs, all sharing the game, palette
 * repository and stage camera, adds each as an actor, and keeps typed references so other code can
 * select them; CowController selects restartDialog on game over. Switching to this stage turns
 * game input on, and the stage draws nothing beyond its actors.
 */
package com.pelvoro.stage;

import com.app.repository.Repository;
import com.app.stage.SceneStage;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.pelvoro.GameScreen;
import com.pelvoro.overlay.Hud;
import com.pelvoro.overlay.InfoDialog;
import com.pelvoro.overlay.PauseMenu;
import com.pelvoro.overlay.RestartDialog;
import com.pelvoro.overlay.UnlockDialog;
import com.pelvoro.overlay.WorldCompleteDialog;

/**
 * Gameplay stage holding the HUD and the overlay dialogs.
 */
public final class GameStage extends SceneStage {

    private GameScreen game;

    public UnlockDialog unlockDialog;
    public RestartDialog restartDialog;
    public InfoDialog infoDialog;
    public PauseMenu pauseMenu;
    public Hud hud;
    public WorldCompleteDialog worldCompleteDialog;

    public GameStage(GameScreen game, Repository paletteRepo) {
        this.game = game;
        // Each cast expects addActor to hand back the actor passed in; actors are added in the
        // order listed here.
        worldCompleteDialog = (WorldCompleteDialog) addActor(new WorldCompleteDialog(game, paletteRepo, camera));
        hud = (Hud) addActor(new Hud(game, paletteRepo, camera));
        infoDialog = (InfoDialog) addActor(new InfoDialog(game, paletteRepo, camera));
        pauseMenu = (PauseMenu) addActor(new PauseMenu(game, paletteRepo, camera));
        restartDialog = (RestartDialog) addActor(new RestartDialog(game, paletteRepo, camera));
        unlockDialog = (UnlockDialog) addActor(new UnlockDialog(game, paletteRepo, camera));
    }

    @Override
    protected void onChanged() {
        // Entering this stage enables game input; the level-summary stage disables it.
        game.setInputActive(true);
    }

    @Override
    protected void drawContent(SpriteBatch batch, float delta) {
    }
}
