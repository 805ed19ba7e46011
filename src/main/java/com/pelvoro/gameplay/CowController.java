/*
 * Holds the cow's per-run state and turns player actions into game actions: advance steps the
 * phase machine, fires the cannon or starts flight, and recall ends helicopter flight. drainPower
 * applies damage and ends the run at zero power, and addEnergy refills every meter once enough
 * energy is collected. update keeps the camera on the cow, and each stat change is pushed to the
 * HUD as it happens. cow and cannon are public fields that are never assigned here, so they must
 * be set before advance, update or drainPower runs.
 */
package com.pelvoro.gameplay;

import com.app.repository.Repository;
import com.badlogic.gdx.math.Rectangle;
import com.pelvoro.GameScreen;
import com.pelvoro.SoundId;
import com.pelvoro.entity.AbstractCow;
import com.pelvoro.entity.CannonEnemy;
import com.pelvoro.entity.CowPose;
import com.pelvoro.level.CameraController;
import com.pelvoro.score.AchievementManager;
import com.pelvoro.score.StatListener;
import com.pelvoro.stage.GameStage;
import com.pelvoro.overlay.Hud;
import com.pelvoro.world.Biome;

/**
 * Controls a cow.
 * <p>
 * Handles control over the cow, the level, and updating the play area.
 */
public final class CowController {

    public static float cannonWidth = 0.0f;
    public Rectangle cowBody;
    public CannonEnemy cannon;
    /**
     * Holds a GamePhase constant and starts at IDLE.
     */
    public int state;
    /**
     * Life fraction; reaching 0 in drainPower ends the run, and addEnergy resets it to 1.
     */
    public float power;
    /**
     * Battery fraction; at 0 or below, advance refuses helicopter flight, and addEnergy resets it
     * to 1.
     */
    public float charge;
    public AbstractCow cow;
    public int energy;
    public int score;
    public int energyMax;
    public boolean active;
    public GameScreen game;
    public CameraController cameraController;
    public Hud hud;
    public Repository repository;
    public AchievementManager achievements;

    public CowController(GameScreen game, Repository repository, AchievementManager achievements, Hud hud, CameraController cameraController) {
        this.state = GamePhase.IDLE;
        this.active = true;
        this.cowBody = new Rectangle();
        this.game = game;
        this.repository = repository;
        this.achievements = achievements;
        this.hud = hud;
        this.cameraController = cameraController;
    }

    /**
     * Called for a tap or a Space press; what happens depends on state: restart, bank the score,
     * fire the cannon, or fly.
     */
    public final void advance() {
        if (this.state == GamePhase.IDLE || this.state == GamePhase.GAME_OVER) {
            this.game.resetLevel();
        } else if (this.state == GamePhase.LEVEL_COMPLETE) {
            this.state = GamePhase.IDLE;
            // State returns to IDLE before the score is handed to the game.
            this.game.addLevelScore(this.score);
        } else if (this.state == GamePhase.IN_CANNON) {
            // The cow is launched; GameScreen returns to PLAYING once it is back on the ground.
            this.state = GamePhase.LAUNCHED;
            this.cow.setState(CowPose.NORMAL);
            this.cow.launch(this.cannon);
            // The blast sits 4 units along the aim vector from the cannon body; for example, aim
            // (0.6, 0.8) places it 2.4 right and 3.2 up.
            cannon.explosion.setPosition(cannon.body.position.x + cannon.aim.x * 4.0f, cannon.body.position.y + cannon.aim.y * 4.0f);
            cannon.explosion.start();
            cannon.firing = false;
            cannon.barrel.setColor(1.0f, 1.0f, 1.0f, 1.0f);
            // Cleared after launch, so a later IN_CANNON state needs a new cannon assigned first.
            this.cannon = null;
            this.repository.playSound(SoundId.CANNON_FIRE, 1.0f);
            this.addScore(50);
        } else {
            if (this.cow.isBubble()) {
                this.cow.burstBubble();
            }
            if (this.cow.isRolling()) {
                this.cow.splash();
                this.repository.playSound(SoundId.COW_JUMP, 1.0f);
                // A rolling cow with no charge gets only the small boost and skips helicopter
                // pose.
                if (this.charge <= 0.0f) {
                    this.cow.boostSmall();
                    return;
                }
                this.cow.boost();
            } else if (this.charge <= 0.0f) {
                this.repository.playSound(SoundId.BATTERY_EMPTY, 0.75f);
                this.hud.showOutOfEnergy();
                return;
            }
            this.cow.setState(CowPose.HELICOPTER);
        }
    }

    public final void update(float delta) {
        // While the cow exits, the camera runs the exit tween instead of following the cow.
        if (this.state != GamePhase.IDLE && this.state != GamePhase.EXITING) {
            // The target is half a viewport minus 10 ahead of the hitbox's left edge; with
            // viewport width 40 and bounds x 100, the target x is 110.
            final float targetX = this.cow.getHitbox().getBounds().x + this.cameraController.camera.viewportWidth / 2.0f - 10.0f;
            final float targetY = this.cow.getHitbox().getBounds().y;
            cameraController.target.set(targetX, targetY);
            cameraController.panSpeed = 4.0f;
            cameraController.panning = true;
            cameraController.tweening = false;
        }
        this.cameraController.updateCamera(delta);
    }

    public final void addScore(int points) {
        this.score += points;
        hud.scoreLabel.setValue(score);
    }

    /**
     * Undoes the helicopter pose that advance sets, on release of the tap or key.
     */
    public final void recall() {
        if (this.cow.isHelicopter()) {
            this.cow.setState(CowPose.NORMAL);
        }
    }

    public final void drainPower(float n) {
        // Damage is ignored entirely while the cow is falling.
        if (!this.cow.isFalling()) {
            this.power -= n;
            // Power is clamped at 0; power 0.3 hit for 0.5 becomes 0 and ends the run.
            if (this.power <= 0.0f) {
                this.power = 0.0f;
                this.cow.setState(CowPose.DEAD);
                this.state = GamePhase.GAME_OVER;
                final StatListener statListener = game.gameListener;
                final Biome biome = game.levelData.getBiome();
                game.levelData.getLevel();
                statListener.onStatFinished(biome);
                game.gameListener.onStatReached(game.levelData.getBiome());
                final GameStage overlay = game.overlay;
                overlay.select(overlay.restartDialog);
            }
            // Shake, camera fit and life-bar update run on every hit, fatal or not.
            this.cow.shake();
            this.cameraController.fitToAspect(1.0f);
            this.hud.setLife(this.power);
        }
    }

    public final void addEnergy(int n) {
        this.energy += n;
        // At most one refill per call, and the leftover carries over: energy 9, max 10, plus 3
        // gives 12, leaving 2 with max 12, so the bar shows 2/12.
        if (this.energy >= this.energyMax) {
            this.cow.refill();
            this.energy -= this.energyMax;
            this.charge = 1.0f;
            this.hud.setBattery(this.charge);
            this.power = 1.0f;
            this.hud.setLife(this.power);
            this.addScore(150);
            // Each refill makes the next one cost two more energy.
            this.energyMax += 2;
            hud.starMeter.flash();
            hud.batteryMeter.flash();
            hud.lifeMeter.flash();
        }
        hud.starMeter.setProgress((float) energy / (float) energyMax);
    }
}
