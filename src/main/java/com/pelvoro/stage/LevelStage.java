package com.pelvoro.stage;

import com.app.repository.Repository;
import com.app.stage.SceneStage;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.Texture;
import com.pelvoro.GameScreen;
import com.pelvoro.level.ThemeBase;
import com.pelvoro.score.AchievementManager;
import com.pelvoro.background.Background;
import com.pelvoro.overlay.AchievementsDialog;
import com.pelvoro.overlay.LevelEndMenu;
import com.pelvoro.world.Level;

/**
 * Level-summary stage shown after a level ends.
 */
public final class LevelStage extends SceneStage {
    private GameScreen game;
    private Background background;
    public LevelEndMenu levelEndMenu;
    public AchievementsDialog achievementsDialog;

    public LevelStage(final GameScreen game, final AchievementManager achievements, final Repository paletteRepo) {
        this.game = game;
        this.background = new Background();
        this.levelEndMenu = (LevelEndMenu) this.addActor(new LevelEndMenu(game, achievements, paletteRepo, this.camera));
        this.achievementsDialog = (AchievementsDialog) this.addActor(new AchievementsDialog(game, achievements, paletteRepo, this.camera));
    }

    @Override
    protected final void onChanged() {
        // Changes on the summary stage turn gameplay input off until GameStage changes again.
        this.game.setInputActive(false);
    }

    @Override
    public final void resize(float screenAspect) {
        // The background is fitted after the base resize, to the same aspect.
        super.resize(screenAspect);
        this.background.setScreenAspect(screenAspect);
    }

    @Override
    protected final void drawContent(final SpriteBatch batch, final float delta) {
        // Background is drawn first so the stage content appears on top of it.
        this.background.render(batch, delta);
        this.camera.applyMatrix(batch);
    }

    /**
     * Applies the completed level's result data to the end-of-level UI.
     *
     * @param levelData completed level data
     */
    public final void applyState(final Level levelData) {
        final Texture grassTexture = levelData.getBackground().overlayRegion;
        // Keep the previous texture so the menu can fade from it
        if (levelEndMenu.leftGrass.getSprite() != null && levelEndMenu.leftGrass.getSprite() != grassTexture) {
            levelEndMenu.progress2 = 0.0f;
            levelEndMenu.rightGrass.setRegion(levelEndMenu.leftGrass.getSprite());
        }
        levelEndMenu.leftGrass.setRegion(grassTexture);
        levelEndMenu.revealed = false;
        levelEndMenu.score = levelData.getScore();
        levelEndMenu.level = levelData.getLevel();
        levelEndMenu.levelProgress = levelData.getProgress();
        final ThemeBase theme = levelData.getBackground();
        // On first use or the same theme the layout applies at once; otherwise progress and shown
        // are reset so the background moves to the new theme.
        if (this.background.theme == null || this.background.theme == theme) {
            this.background.applyLayout(theme);
            this.background.theme = theme;
            return;
        }
        this.background.progress = 0.0f;
        this.background.shown = false;
        // The theme is set here without applyLayout, so the new layout is not applied in this
        // call.
        this.background.theme = theme;
    }
}
