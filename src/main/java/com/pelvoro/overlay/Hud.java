/*
 * Provides the in-game overlay: three meters along the bottom left, a score display at the bottom
 * right, a pause button at the top right, and three timed messages. Each update repositions every
 * element from the current camera edges. It also counts down each message timer and deactivates
 * that message's labels when its timer runs out. The timers are public fields that other code
 * sets, except outOfEnergyTime, which showOutOfEnergy sets along with flashing the battery meter.
 * Tapping pause and pressing Back both call listener.showPauseMenu(false).
 */
package com.pelvoro.overlay;

import com.app.repository.Repository;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.pelvoro.AtlasId;
import com.pelvoro.GameScreen;
import com.pelvoro.SoundId;
import com.pelvoro.TextureId;
import com.pelvoro.widgets.RegionWidget;
import com.pelvoro.widgets.SmallWidget;
import com.game.ui.actor.DigitDisplay;
import com.game.ui.actor.HeaderLabel;
import com.game.ui.actor.MeterActor;
import com.game.ui.actor.TextActor;
import com.game.ui.actor.TitleLabel;
import com.almevia.AdaptiveViewport;
import com.brirerel.ProgressBar;
import com.ui.effect.EffectGroup;

/**
 * Heads-up display with meters, score and messages
 */
public final class Hud extends EffectGroup {

    /** Stat meters */
    public MeterActor starMeter;
    public MeterActor batteryMeter;
    public MeterActor lifeMeter;

    /** Score display */
    public DigitDisplay scoreLabel;
    public TextActor tooHighLabel;
    public TextActor outOfEnergyLabel;

    /* Achievement message */
    public TextActor achievementCountLabel;
    public TextActor achievementLabel;

    /** Timers */
    private GameScreen listener;
    /**
     * The timers are counted down by delta in update. A message shows at full opacity until its
     * timer drops below 1, then fades out over the last unit.
     */
    public float tooHighTime;
    /**
     * pulse is the phase of the flicker on the too-high message and only advances while that
     * message is counting down.
     */
    public float pulse;
    public float outOfEnergyTime;
    public float achievementTime;
    /** Time left before a finished level ends */
    public float endDelay;

    /** Buttons */
    private RegionWidget pauseButton;

    /** Initialize with listener, assets and viewport */
    public Hud(GameScreen listener, Repository context, AdaptiveViewport viewport) {
        super(context, viewport);
        this.listener = listener;

        // Initialize meters
        TextureAtlas atlas = context.getAtlas(AtlasId.MENU);
        // All three meters use regions from the MENU atlas at size 3.0.
        starMeter = (MeterActor) addEffect(new MeterActor(new ProgressBar(atlas.findRegion("hud_star"), 3.0f)));
        batteryMeter = (MeterActor) addEffect(new MeterActor(new ProgressBar(atlas.findRegion("hud_battery"), 3.0f)));
        batteryMeter.addProgress(0f);
        lifeMeter = (MeterActor) addEffect(new MeterActor(new ProgressBar(atlas.findRegion("hud_life"), 3.0f)));
        lifeMeter.addProgress(-0.25f);

        pauseButton = (RegionWidget) addEffect(new SmallWidget(context, "button_pause"));

        // Add "too high" (and out of energy) label
        scoreLabel = (DigitDisplay) addEffect(new DigitDisplay(context.getTexture(TextureId.HIGHSCORE), 1.5f));
        // The score display starts with alpha 0, so it stays invisible until some caller gives it
        // a visible colour.
        scoreLabel.setColor(0f, 0f, 0f, 0f);
        tooHighLabel = (TextActor) addEffect(new TitleLabel(context, "You are flying too high!"));
        outOfEnergyLabel = (TextActor) addEffect(new TitleLabel(context, "Out of energy!"));

        achievementLabel = (TextActor) addEffect(new TitleLabel(context, "Achievement"));
        achievementCountLabel = (TextActor) addEffect(new HeaderLabel(context, "1 of 10 collected"));
    }

    /** Set battery meter */
    public void setBattery(float value) {
        batteryMeter.setProgress(value);
    }

    public void setLife(float v) {
        lifeMeter.setProgress(v);
        // When life is zero or below, the meter also flashes.
        if (v <= 0f) {
            lifeMeter.flash();
        }
    }

    public void showOutOfEnergy() {
        batteryMeter.flash();
        // With a 1.25 countdown, the label stays opaque for the first 0.25 and then fades over the
        // final unit.
        outOfEnergyTime = 1.25f;
        outOfEnergyLabel.setActive(true);
    }

    /** Buttons handling */
    @Override
    public boolean onTouchDown(Vector2 point) {
        if (pauseButton.hit(point)) {
            audio.playSound(SoundId.MENU_CLICKED, 1.0f);
            listener.showPauseMenu(false);
            return true;
        }

        return false;
    }

    @Override
    public boolean onBackPressed() {
        listener.showPauseMenu(false);
        return true;
    }

    @Override
    protected void update(float delta) {
        // The meters share a baseline 3 units above the bottom edge and are spaced 4.5 apart,
        // starting 3 units in from the left edge.
        float y = camera.getBottom() + 3f;
        starMeter.setPosition(camera.getLeft() + 3f, y);
        batteryMeter.setPosition(camera.getLeft() + 7.5f, y);
        lifeMeter.setPosition(camera.getLeft() + 12f, y);

        // Right-side items are centred half their width plus 1.5 in from the right edge, which
        // puts their right side 1.5 from that edge.
        scoreLabel.setPosition(camera.getRight() - scoreLabel.getWidth() / 2f - 1.5f, y);
        pauseButton.setPosition(camera.getRight() - pauseButton.getWidth() / 2f - 1.5f, camera.getTop() - pauseButton.getHeight() / 2f - 1.5f);

        if (tooHighTime > 0f) {
            tooHighTime -= delta;
            if (tooHighTime <= 0f) {
                tooHighLabel.setActive(false);
            } else {
                pulse += 10f * delta;
                // The flicker is scaled by the remaining time, so it fades along with the message.
                // With 2 units left, alpha clamps to 1. With 0.5 left and sin(pulse) = -1, alpha
                // is 0.5 - 0.2 = 0.3.
                float a = MathUtils.clamp(Math.min(1f, tooHighTime) * (MathUtils.sin(pulse) * 0.40f) + tooHighTime, 0f, 1f);
                tooHighLabel.setFontColor(1f, 0.8f, 0.7f, a);
                // The too-high message is drawn at the same height as the pause button.
                tooHighLabel.setPosition(0f, pauseButton.getY());
            }
        }

        if (achievementTime > 0f) {
            achievementTime -= delta;
            if (achievementTime <= 0f) {
                achievementLabel.setActive(false);
                achievementCountLabel.setActive(false);
            } else {
                float a = Math.min(1f, achievementTime);
                // On screens whose aspect is not above 1, the achievement message is lifted 4
                // units so that it sits above the meters instead of level with them.
                if (!(camera.getScreenAspect() > 1.00f)) {
                    // Above the meters
                    y = y + 3f + 1f;
                }
                achievementLabel.setFontColor(1f, 1f, 1f, a);
                achievementLabel.setPosition(0f, y);
                achievementCountLabel.setFontColor(1f, 1f, 1f, a);
                // The count line sits one unit below the achievement title.
                achievementCountLabel.setPosition(0f, y - 1f);
            }
        }

        // This method only decrements endDelay; no label depends on it.
        if (endDelay > 0f) {
            endDelay -= delta;
        }

        if (outOfEnergyTime > 0f) {
            outOfEnergyTime -= delta;
            if (outOfEnergyTime <= 0f) {
                outOfEnergyLabel.setActive(false);
            } else {
                float a = Math.min(1f, outOfEnergyTime);
                outOfEnergyLabel.setFontColor(1f, 0.8f, 0.7f, a);
                // The out-of-energy message is placed at the camera's y.
                outOfEnergyLabel.setPosition(0f, camera.getY());
            }
        }
    }
}
