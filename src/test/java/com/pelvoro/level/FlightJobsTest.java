/*
 * Drives a launched game through the player's inputs during a run (holding the screen or the space
 * key, a second finger, taps on a bubble, a cannon and the hint panel) and checks the cow's state,
 * score, energy, battery and life values and the HUD labels that follow. Object tests first
 * rewrite row 2 with layRow2, which moves the cow there and plays frames so the row gets placed;
 * hit then puts the cow on the placed object found by type. Each test starts its own run with
 * launch and tapPlay, and every check reads the shared game logic through logic().
 */
package com.pelvoro.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.pelvoro.android.LauncherTest;
import com.pelvoro.entity.EntityType;
import com.pelvoro.entity.Obstacle;
import com.pelvoro.gameplay.CowController;
import com.pelvoro.gameplay.GamePhase;
import com.pelvoro.overlay.Hud;
import com.pelvoro.score.ScoreControl;

import org.junit.Test;

/**
 * The player's jobs during a run and the rules beneath them. Set-ups that need an object
 * write it into row 2 of the level the way LevelBuilder lays objects out; the game places it when
 * the camera brings that row in, and the cow is put on it there.
 */
public class FlightJobsTest extends LauncherTest {

    private CowController logic() {
        return game.gameLogic;
    }

    /**
     * Height comparisons in these tests use the y of the cow's hitbox bounds.
     */
    private float cowY() {
        return logic().cow.getHitbox().getBounds().y;
    }

    /** Row 2, emptied and holding the given (type, column, height) objects. */
    private void layRow2(Object... objects) {
        Entity row = segments().slots[2];
        // Resetting the count drops the generated objects, so the row is written again from index
        // 0 and holds only the given ones.
        row.count = 0;
        // Arguments come in triples: (STAR, 20, 4, ROCK, 28, 0) writes STAR's ordinal, 20, 4 into
        // data[0..2] and ROCK's ordinal, 28, 0 into data[3..5], leaving count at 2.
        for (int i = 0; i < objects.length; i += 3) {
            row.data[row.count * 3] = ((EntityType) objects[i]).ordinal();
            row.data[row.count * 3 + 1] = (Integer) objects[i + 1];
            row.data[row.count * 3 + 2] = (Integer) objects[i + 2];
            row.count++;
        }
        // Moving the cow there sweeps it through the start row's hint panel: its popup is tapped away.
        placeCow(75 * 2 + 12, 30);
        tapCentre();
        // Half a second lets the camera bring row 2 in, so the rewritten objects are placed before
        // hit looks them up.
        play(500);
    }

    /** Puts the cow on the placed object of the given type and lets a few frames pass. */
    private void hit(EntityType type) {
        Obstacle body = find(type);
        // The cow is moved onto the body's hitbox position and 200 ms of frames let the game's own
        // update run the collision.
        logic().cow.setPosition(body.getHitbox().getBounds().x, body.getHitbox().getBounds().y, 0);
        play(200);
    }

    /** Starts a run and holds a finger down in the middle of the screen; gives where. */
    private float[] holdInARun() {
        launch();
        tapPlay();
        float[] centre = centre();
        // The finger stays down after this returns; callers release it at the returned
        // coordinates.
        press(centre[0], centre[1]);
        return centre;
    }

    @Test
    public void holdingOrSpaceFliesTheCowAndDrainsTheBattery() {
        float[] centre = holdInARun();
        float y = cowY();
        play(1500);
        assertTrue(logic().cow.isHelicopter());
        assertTrue(cowY() > y);
        // From a full charge of 1, one and a half seconds of flight must drain more than 80 ×
        // 0.00058 = 0.0464, leaving the charge below 0.9536.
        assertTrue(logic().charge < 1 - 80 * 0.00058f);
        assertEquals(logic().charge, logic().hud.batteryMeter.getProgress(), 0);
        release(centre[0], centre[1]);
        assertFalse(logic().cow.isHelicopter());

        // The same flight is then driven by the space key through the activity's key dispatch,
        // with frames played between down and up so the game sees each.
        launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SPACE));
        play(200);
        assertTrue(logic().cow.isHelicopter());
        launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_SPACE));
        play(100);
        assertFalse(logic().cow.isHelicopter());
    }

    @Test
    public void anEmptyBatteryEndsTheFlightAndRefusesATapInTheAir() {
        float[] centre = holdInARun();
        Hud hud = logic().hud;
        // A charge of 0.005 runs out within the 300 ms played, so the flight stops while the
        // finger is still down.
        logic().charge = 0.005f;
        play(300);
        assertFalse(logic().cow.isHelicopter());
        assertTrue(hud.outOfEnergyLabel.isActive());
        assertTrue(hud.batteryMeter.getProgress() <= 0);
        release(centre[0], centre[1]);
        play(1500);
        assertFalse(hud.outOfEnergyLabel.isActive());

        // Height 40 puts the cow in the air, where a tap with an empty battery must not start a
        // flight and brings the out-of-energy label back.
        logic().cow.setPosition(logic().cow.getHitbox().getBounds().x, 40, 0);
        touch(centre[0], centre[1]);
        assertFalse(logic().cow.isHelicopter());
        assertTrue(hud.outOfEnergyLabel.isActive());
    }

    @Test
    public void climbingAboveFiftyFiveWarnsTooHigh() {
        launch();
        tapPlay();
        // Starting at 54, one second of holding carries the cow past 55, the height at which the
        // too-high label shows.
        logic().cow.setPosition(logic().cow.getHitbox().getBounds().x, 54, 0);
        float[] centre = centre();
        press(centre[0], centre[1]);
        play(1000);
        assertTrue(cowY() > 55);
        assertTrue(logic().hud.tooHighLabel.isActive());
    }

    @Test
    public void aSecondFingerIsIgnored() {
        float[] centre = holdInARun();
        secondFinger(MotionEvent.ACTION_POINTER_DOWN, centre);
        secondFinger(MotionEvent.ACTION_POINTER_UP, centre);
        assertTrue(logic().cow.isHelicopter());
    }

    /**
     * Sends one two-pointer MotionEvent with both pointers at the given spot; down and up of the
     * second pointer must leave the first finger's flight running.
     */
    private void secondFinger(int action, float[] at) {
        MotionEvent.PointerProperties[] fingers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        for (int i = 0; i < 2; i++) {
            fingers[i].id = i;
            coords[i].x = at[0];
            coords[i].y = at[1];
        }
        long now = SystemClock.uptimeMillis();
        // Pointer index 1 in the action bits names the second pointer as the one going down or up;
        // the trailing arguments give meta and button state 0, precisions 1 and 1, and device id,
        // edge flags, source and flags 0.
        view().dispatchTouchEvent(MotionEvent.obtain(now, now, action | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                2, fingers, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        play(100);
    }

    @Test
    public void aTapBurstsTheBubble() {
        launch();
        tapPlay();
        layRow2(EntityType.TYPE_BUBBLIFIER, 22, 0);
        hit(EntityType.TYPE_BUBBLIFIER);
        assertTrue(logic().cow.isBubble());
        // The cow is still in the bubble here, so this tap must burst it.
        tapCentre();
        assertFalse(logic().cow.isBubble());
    }

    @Test
    public void aTapFiresTheCannonForFiftyPoints() {
        launch();
        tapPlay();
        layRow2(EntityType.TYPE_CANNON, 22, 0);
        hit(EntityType.TYPE_CANNON);
        assertEquals(GamePhase.IN_CANNON, logic().state);
        int score = logic().score;
        // The barrel sweeps up from its lowest aim; a second later it points well up.
        play(1000);
        tapCentre();
        assertEquals(GamePhase.LAUNCHED, logic().state);
        assertEquals(score + 50, logic().score);
        // Firing leaves the game logic with no cannon.
        assertNull(logic().cannon);
        // At launch speed the cow's trail is drawn blue, opaque.
        Color trail = ((Sprite) field(field(logic().cow, "motionBlur"), "sprite")).getColor();
        assertEquals(1, trail.b, 0);
        assertEquals(1, trail.a, 0);
        // Full blue and alpha with red under 0.5 tell the launch-speed colour apart from a default
        // white trail.
        assertTrue(trail.r < 0.5f);
    }

    @Test
    public void starsScoreAndRefillAndRocksHurt() {
        launch();
        tapPlay();
        layRow2(EntityType.TYPE_STAR, 20, 4, EntityType.TYPE_ROCK, 28, 0);
        CowController logic = logic();
        // Energy one short of its maximum lets the star complete it: the asserts expect 152 more
        // points, energy back at 0, the maximum raised by 2, and charge and life full again.
        logic.energy = logic.energyMax - 1;
        logic.charge = 0.3f;
        logic.power = 0.5f;
        int score = logic.score;
        int max = logic.energyMax;
        hit(EntityType.TYPE_STAR);
        assertEquals(score + 2 + 150, logic.score);
        assertEquals(0, logic.energy);
        assertEquals(max + 2, logic.energyMax);
        assertEquals(1, logic.charge, 0.05f);
        assertEquals(1, logic.power, 0);
        // The rock then takes 0.1 off the full life, and the life meter must show the same value.
        hit(EntityType.TYPE_ROCK);
        assertEquals(0.9f, logic.power, 0.0001f);
        assertEquals(logic.power, logic.hud.lifeMeter.getProgress(), 0);
    }

    @Test
    public void theFirstMegaStarEarnsAnAchievementOnce() {
        launch();
        tapPlay();
        layRow2(EntityType.TYPE_MEGA_STAR, 20, 3, EntityType.TYPE_MEGA_STAR, 28, 3);
        ScoreControl marks = logic().achievements.scoreControl;
        // The achievement level before the hit; only the first mega star may raise it by one.
        int unseen = marks.getLevel();
        hit(EntityType.TYPE_MEGA_STAR);
        Hud hud = logic().hud;
        assertTrue(hud.achievementLabel.isActive());
        assertEquals("A Star is born", field(hud.achievementLabel, "text"));
        assertEquals("1 mega star collected", field(hud.achievementCountLabel, "text"));
        assertTrue(marks.isNew(EntityType.TYPE_MEGA_STAR));
        assertEquals(unseen + 1, marks.getLevel());
        // Clearing the new flag by hand shows that a second mega star adds to the count but
        // neither sets the flag again nor raises the level.
        marks.setNew(EntityType.TYPE_MEGA_STAR, false);
        hit(EntityType.TYPE_MEGA_STAR);
        assertEquals(2, marks.getTypeCount(EntityType.TYPE_MEGA_STAR));
        assertFalse(marks.isNew(EntityType.TYPE_MEGA_STAR));
        assertEquals(unseen + 1, marks.getLevel());
    }

    @Test
    public void theHintPanelShowsTheHintUntilATapAfterItsFadeIn() {
        launch();
        tapPlay();
        // The cow rolls on by itself to the panel at the end of the start row.
        playUntil(game.overlay.infoDialog::isActive, 15000);
        assertTrue(game.overlay.infoDialog.isActive());
        // While the hint shows, the game logic is inactive.
        assertFalse(logic().active);
        assertEquals(((LevelBuilder) field(game.levelData, "builder")).getName(),
                field(game.overlay.infoDialog.messageLabel, "text"));
        // A tap straight away falls inside the fade-in and is ignored; after one more second a tap
        // closes the hint and play resumes.
        tapCentre();
        assertTrue(game.overlay.infoDialog.isActive());
        assertFalse(logic().active);
        play(1000);
        tapCentre();
        assertTrue(logic().active);
        assertEquals(GamePhase.PLAYING, logic().state);
    }
}
