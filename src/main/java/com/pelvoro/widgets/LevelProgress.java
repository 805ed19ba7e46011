package com.pelvoro.widgets;

import com.app.repository.Repository;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.pelvoro.AtlasId;
import com.pelvoro.SoundId;
import com.game.ui.actor.CaptionLabel;
import com.game.ui.actor.GroupActor;
import com.game.ui.actor.MeterActor;
import com.game.ui.actor.TextActor;
import com.brirerel.ProgressBar;

/**
 * Level progress display for menu
 */
public final class LevelProgress extends GroupActor {

    /**
     * Reference to Repository
     */
    private Repository context;
    /**
     * Progress bar
     */
    private MeterActor progressBar;
    /**
     * Current level
     */
    private int level = 1;
    /**
     * Smooth progress between levels
     */
    private float progress;
    private boolean pendingUpdate;
    private TextActor levelLabel;

    /**
     * Initialize with given Repository
     */
    public LevelProgress(Repository context) {
        super(12.80f);
        this.context = context;
        TextureAtlas.AtlasRegion pb = context.getAtlas(AtlasId.MENU).findRegion("level_progress");
        progressBar = (MeterActor) addChild(new MeterActor(new ProgressBar(pb, 12.8f)));
        progressBar.setRotation(-90f);
        progressBar.addProgress(0);
        progressBar.animateTo(0.60f);
        progressBar.clear();

        levelLabel = (TextActor) addChild(new CaptionLabel(context, "1"));
        levelLabel.setFontColor(0.25f, 0.25f, 0.25f, 1f);
    }

    public void setTargetLevel(int l, float p) {
        // A lower target level resets the counter; a higher one is kept as progress above 1
        // instead.
        if (l < level) {
            level = l;
        }
        // Progress can exceed 1; for example, level 2 with target 4 at 0.3 gives 2.3 bars to fill.
        progress = (l - level) + p;
        pendingUpdate = true;
    }

    @Override
    public void draw(SpriteBatch batch, float delta) {
        // Steps only once any running bar animation has finished.
        if (!progressBar.isAnimating() && pendingUpdate) {
            float p = progressBar.getProgress();
            // A full bar from the previous level-up is consumed: one unit is removed, counted as a
            // level, and the bar restarts from empty.
            if (p >= 1f) {
                progress -= 1f;
                level++;
                levelLabel.setText(String.valueOf(level));
                p = 0f;
            }
            if (p <= progress) {
                // Fills at 0.4 per second, never past the target.
                p = Math.min(progress, p + 0.4f * delta);
                if (p >= 1f) {
                    context.playSound(SoundId.MENU_LEVELUP, 1.0f);
                    progressBar.setProgress(1.0f);
                    progressBar.flash();
                    progressBar.setMeterColor(1f, 0.5f, 0f, scale);

                    // Stays pending here so the next frame empties the bar, counts the level and
                    // updates the label.
                } else {
                    progressBar.setProgress(p);
                    progressBar.setMeterColor(1f, 1f, 1f, scale);
                    pendingUpdate = progress > p;
                }
            }
        }
        super.draw(batch, delta);
    }

    public void refreshLevel() {
        // Skips the animation: whole units become levels immediately and the fraction is shown.
        while (progress >= 1f) {
            level++;
            progress -= 1f;
        }
        progressBar.setProgress(progress);
        levelLabel.setText(String.valueOf(level));
        pendingUpdate = false;
    }
}
