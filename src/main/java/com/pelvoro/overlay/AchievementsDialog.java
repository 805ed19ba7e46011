/*
 * Shows a screen of sixteen achievement rows for different entity types, arranged in two columns
 * of eight, with a title and an exit button. The constructor creates the widgets and registers
 * them through addEffect. start passes each widget to the AchievementManager and then zeroes
 * scoreControl. onResize derives both column x positions and a shared row pitch from the camera
 * bounds and the screen aspect. The exit button and the Back key both leave through
 * callback.finishLoading, and update does no per-frame work.
 */
package com.pelvoro.overlay;

import com.app.repository.Repository;
import com.badlogic.gdx.math.Vector2;
import com.pelvoro.GameScreen;
import com.pelvoro.SoundId;
import com.pelvoro.entity.EntityType;
import com.pelvoro.score.AchievementManager;
import com.pelvoro.widgets.AchievementWidget;
import com.pelvoro.widgets.RegionWidget;
import com.pelvoro.widgets.SmallWidget;
import com.game.ui.actor.CaptionLabel;
import com.game.ui.actor.TextActor;
import com.almevia.AdaptiveViewport;
import com.ui.effect.EffectGroup;

/**
 * Achievements overview screen
 */
public final class AchievementsDialog extends EffectGroup {

    /* UI elements */
    private TextActor titleLabel;
    /**
     * exitButton is kept as a RegionWidget so that onTouchDown can call hit on it.
     */
    private RegionWidget exitButton;

    /* Records */
    private AchievementWidget exitIcon;
    private AchievementWidget starIcon;
    private AchievementWidget megaStarIcon;
    private AchievementWidget flagIcon;
    private AchievementWidget spectatorIcon;
    private AchievementWidget molehillIcon;
    private AchievementWidget plantIcon;
    private AchievementWidget bluebirdIcon;
    private AchievementWidget snailIcon;
    private AchievementWidget bubblifierIcon;
    private AchievementWidget cannonIcon;
    private AchievementWidget woodpeckerIcon;
    private AchievementWidget fireballIcon;
    private AchievementWidget gemIcon;
    private AchievementWidget bonedinoIcon;
    private AchievementWidget fallingRockIcon;

    /* References */
    private AchievementManager achievementData;
    /**
     * callback is the GameScreen that receives finishLoading when the dialog is left.
     */
    private GameScreen callback;

    public AchievementsDialog(GameScreen callback, AchievementManager achievementData, Repository context, AdaptiveViewport viewport) {
        super(context, viewport);
        this.callback = callback;
        this.achievementData = achievementData;

        // The value returned by addEffect is cast back to the concrete widget type so that later
        // code can position the widget and test hits on it.
        titleLabel = (TextActor) addEffect(new CaptionLabel(context, "Achievements"));
        exitButton = (RegionWidget) addEffect(new SmallWidget(context, "button_exit"));
        // Each AchievementWidget is built for the EntityType whose record it displays. The same
        // sixteen fields are later named in start and in onResize, so adding an entry means
        // touching all three places.
        exitIcon = (AchievementWidget) addEffect(new AchievementWidget(context, EntityType.TYPE_EXIT));
        starIcon = (AchievementWidget) addEffect(new AchievementWidget(context, EntityType.TYPE_STAR));
        megaStarIcon = (AchievementWidget) addEffect(new AchievementWidget(context, EntityType.TYPE_MEGA_STAR));
        flagIcon = (AchievementWidget) addEffect(new AchievementWidget(context, EntityType.TYPE_FLAG));
        spectatorIcon = (AchievementWidget) addEffect(new AchievementWidget(context, EntityType.TYPE_SPECTATOR));
        molehillIcon = (AchievementWidget) addEffect(new AchievementWidget(context, EntityType.TYPE_MOLEHILL));
        plantIcon = (AchievementWidget) addEffect(new AchievementWidget(context, EntityType.TYPE_PLANT));
        bluebirdIcon = (AchievementWidget) addEffect(new AchievementWidget(context, EntityType.TYPE_BLUEBIRD));
        snailIcon = (AchievementWidget) addEffect(new AchievementWidget(context, EntityType.TYPE_SNAIL));
        bubblifierIcon = (AchievementWidget) addEffect(new AchievementWidget(context, EntityType.TYPE_BUBBLIFIER));
        cannonIcon = (AchievementWidget) addEffect(new AchievementWidget(context, EntityType.TYPE_CANNON));
        woodpeckerIcon = (AchievementWidget) addEffect(new AchievementWidget(context, EntityType.TYPE_WOODPECKER));
        fireballIcon = (AchievementWidget) addEffect(new AchievementWidget(context, EntityType.TYPE_FIREBALL));
        gemIcon = (AchievementWidget) addEffect(new AchievementWidget(context, EntityType.TYPE_GEM));
        bonedinoIcon = (AchievementWidget) addEffect(new AchievementWidget(context, EntityType.TYPE_BONEDINO));
        fallingRockIcon = (AchievementWidget) addEffect(new AchievementWidget(context, EntityType.TYPE_FALLING_ROCK));
    }

    @Override
    public void start() {
        // Widgets are handed to the achievement manager on every start rather than once in the
        // constructor. This way the rows reflect the current records each time the dialog opens.
        super.start();
        achievementData.render(exitIcon);
        achievementData.render(starIcon);
        achievementData.render(megaStarIcon);
        achievementData.render(flagIcon);
        achievementData.render(spectatorIcon);
        achievementData.render(molehillIcon);
        achievementData.render(plantIcon);
        achievementData.render(bluebirdIcon);
        achievementData.render(snailIcon);
        achievementData.render(bubblifierIcon);
        achievementData.render(cannonIcon);
        achievementData.render(woodpeckerIcon);
        achievementData.render(fireballIcon);
        achievementData.render(gemIcon);
        achievementData.render(bonedinoIcon);
        achievementData.render(fallingRockIcon);
        // The count of unseen achievements is reset to 0 whenever the dialog opens.
        achievementData.scoreControl.setLevel(0);
    }

    /**
     * The dialog has no per-frame animation of its own.
     */
    @Override
    protected void update(float delta) {

    }

    @Override
    public boolean onTouchDown(Vector2 point) {
        // A touch outside the exit button returns false, which leaves the event unconsumed.
        if (exitButton.hit(point)) {
            audio.playSound(SoundId.MENU_CLICKED, 1.0f);
            // Both the exit button and the Back key return through finishLoading.
            callback.finishLoading();
            return true;
        }
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // Handles Back by calling finishLoading.
        callback.finishLoading();
        // Returning true marks the Back press as handled.
        return true;
    }

    @Override
    public void onResize(float screenAspect) {
        // The title is placed 3.15 below the camera top, and the exit button 4.2 above the camera
        // bottom.
        float top = camera.getTop() - 3.1499999f;
        titleLabel.setPosition(0f, top);

        float bottom = camera.getBottom() + 4.20f;
        exitButton.setPosition(0f, bottom);

        // The screen aspect selects the layout: above 1.2 the two columns sit at -12 and 4,
        // otherwise at -13.5 and 0.5.
        float ax = (screenAspect > 1.2f ? -12f : -13.50f);
        float bx = (screenAspect > 1.2f ? 4f : 0.50f);

        // The pitch divides the space between top and bottom into 8 slots after removing half the
        // combined heights of the title and the button. For example, top 20, bottom -20, title
        // height 2 and button height 4.2 give (40 - 3.1) / 8 ≈ 4.61.
        float length = (top - bottom - (titleLabel.getHeight() + exitButton.getHeight()) / 2f) / 8f;
        // On tall, narrow screens (aspect below 0.8) the pitch shrinks by 15%, for example from
        // 4.61 to about 3.92, so the rows pack closer together.
        if (screenAspect < 0.8f) {
            length *= 0.85f;
        }

        // Rows sit at y minus 1 to 8 pitches, so each column runs from 3.75 pitches above the
        // vertical midpoint down to 3.25 pitches below it.
        float y = (top + bottom) / 2f + (length * 4.75f);

        // The first eight entries fill the left column at ax.
        exitIcon.setPosition(ax, y - length);
        starIcon.setPosition(ax, y - (length * 2f));
        megaStarIcon.setPosition(ax, y - (length * 3f));
        flagIcon.setPosition(ax, y - (length * 4f));
        spectatorIcon.setPosition(ax, y - (length * 5f));
        molehillIcon.setPosition(ax, y - (length * 6f));
        plantIcon.setPosition(ax, y - (length * 7f));
        bluebirdIcon.setPosition(ax, y - (length * 8f));
        // The remaining eight entries fill the right column at bx, using the same row offsets.
        snailIcon.setPosition(bx, y - length);
        bubblifierIcon.setPosition(bx, y - (length * 2f));
        cannonIcon.setPosition(bx, y - (length * 3f));
        woodpeckerIcon.setPosition(bx, y - (length * 4f));
        fireballIcon.setPosition(bx, y - (length * 5f));
        gemIcon.setPosition(bx, y - (length * 6f));
        bonedinoIcon.setPosition(bx, y - (length * 7f));
        fallingRockIcon.setPosition(bx, y - (length * 8f));
    }

}
