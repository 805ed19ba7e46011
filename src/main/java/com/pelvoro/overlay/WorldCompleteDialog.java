/*
 * Implements a popup shown when a world is finished, framed by a 20-by-23 INFO FrameWidget and
 * showing the total score and the player's level progress. setResults stores the score and the
 * target level. show, deactivate and reset each call levelProgress.refreshLevel, which snaps the
 * bar and its label to the stored progress. While the popup is visible, any touch starts the next
 * level; Back returns to the menu.
 */
package com.pelvoro.overlay;

import com.app.repository.Repository;
import com.badlogic.gdx.math.Vector2;
import com.pelvoro.GameScreen;
import com.pelvoro.TextureId;
import com.pelvoro.widgets.FrameStyle;
import com.pelvoro.widgets.FrameWidget;
import com.pelvoro.widgets.LargeWidget;
import com.pelvoro.widgets.LevelProgress;
import com.pelvoro.widgets.RegionWidget;
import com.game.ui.actor.CaptionLabel;
import com.game.ui.actor.DigitDisplay;
import com.game.ui.actor.TextActor;
import com.almevia.AdaptiveViewport;

/**
 * World completion statistics
 */
public final class WorldCompleteDialog extends PopupMenu {

    /**
     * UI elements
     */
    private RegionWidget okButton;
    private TextActor totalScoreLabel;
    private DigitDisplay scoreLabel;
    private TextActor levelLabel;
    private LevelProgress levelProgress;

    /**
     * References
     */
    private GameScreen listener;

    /**
     * Initialize with listener, assets and viewport
     */
    public WorldCompleteDialog(GameScreen listener, Repository context, AdaptiveViewport viewport) {
        // The FrameWidget passed to PopupMenu sets the popup's style and its 20-wide, 23-tall
        // frame.
        super(context, viewport, new FrameWidget(context, FrameStyle.INFO, 20f, 23f));
        this.listener = listener;

        /* Title */
        placeEffect(new CaptionLabel(context, "World Complete"), 0f, getTopY());

        // Add total score label
        totalScoreLabel = (TextActor) placeEffect(new CaptionLabel(context, "Total Score"), 0f, 7.5f);
        // The two caption labels share the same blue tint.
        totalScoreLabel.setFontColor(0.4f, 0.6f, 1.0f, 1f);
        scoreLabel = (DigitDisplay) placeEffect(new DigitDisplay(context.getTexture(TextureId.HIGHSCORE), 1.6f), 0f, 4.5f);

        // Add level progress
        levelLabel = (TextActor) placeEffect(new CaptionLabel(context, "Level"), 0f, 1.8999996f);
        levelLabel.setFontColor(0.4f, 0.6f, 1.0f, 1f);
        levelProgress = (LevelProgress) placeEffect(new LevelProgress(context), 0f, -1.1000004f);

        /* Bottom buttons */
        okButton = (RegionWidget) placeEffect(new LargeWidget(context, "button_ok"), 0f, getBottomY());
    }

    /**
     * Show given total score and level progress
     */
    public void setResults(int total, int level, float progress) {
        scoreLabel.setValue(total);
        // The target is stored relative to the level currently shown. If the widget shows level 2
        // and this is called with level 3 and 0.4, the stored progress becomes 1.4: one full bar,
        // then 0.4 of the next.
        levelProgress.setTargetLevel(level, progress);
    }

    @Override
    public boolean onTouchDown(Vector2 point) {
        // A hidden popup lets the touch pass through. When visible, any touch point counts, not
        // only one on the OK button.
        if (!isVisible()) {
            return false;
        }
        // Setting hitFlash to 1 lowers the speed that RegionWidget.draw feeds to the image by 0.2.
        okButton.hitFlash = 1f;
        listener.startLevel(true);
        return true;
    }

    @Override
    public void show() {
        // The score display is settled and the level bar snapped before the popup itself is shown.
        scoreLabel.settle();
        levelProgress.refreshLevel();
        super.show();
    }

    @Override
    public void deactivate() {
        super.deactivate();
        levelProgress.refreshLevel();
    }

    @Override
    public void reset() {
        levelProgress.refreshLevel();
        super.reset();
    }

    @Override
    public boolean onBackPressed() {
        // Handles Back by calling returnToMenu.
        listener.returnToMenu();
        // Returning true consumes the Back press after returning to the menu.
        return true;
    }
}
