/*
 * Simulates and draws the player cow: updateMovement advances its position each step from ground
 * height, propulsion power, gravity and spin, and draw runs the subclass's updateState before
 * composing shake, fade, tint and scale into a PulseIndicator layered among particle and SpinFader
 * effects. The integer state, a CowPose value changed only through setState, swaps the sprite
 * region, bounciness, spin decay rate and collider radius, and picks which physics branch runs.
 * Hooks such as boost, launch, onHit, formBubble and startFalling change verticalSpeed, spin,
 * power and direction, which the next updateMovement reads. Subclasses supply the front and back
 * layers and react when the helicopter pose is entered or left.
 */
package com.pelvoro.entity;

import com.app.math.MathHelper;
import com.almevia.SpinFader;
import com.almevia.TrailEmitter;
import com.app.repository.Repository;
import com.app.view.Node;
import com.brirerel.PulseIndicator;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.pelvoro.ParticleId;
import com.pelvoro.SoundId;
import com.pelvoro.sound.IntervalTimer;
import com.pelvoro.collision.CircleCollider;
import com.pelvoro.collision.Collidable;
import com.pelvoro.level.LevelSegmentManager;
import com.pelvoro.level.World;
import com.pelvoro.gameplay.CowController;

public abstract class AbstractCow implements Actor {
	private static final float TILT_FACTOR = 0.2f;
	private static final float TILT_AMOUNT = 4;
	/**
	 * Hard ceiling on y, applied after every airborne step.
	 */
	private static final float MAX_HEIGHT = 75;
	private static final float GRAVITY = 20;
	/**
	 * Symmetric clamp on verticalSpeed; updateMovement shrinks the upward half further with
	 * height.
	 */
	private static final float MAX_VERT_SPEED = 30;
	/**
	 * Base forward speed per second, the upward kick that boost adds, and the scale for motion
	 * blur opacity in draw.
	 */
	private static final float PROPEL_BOOST = 10;
	
	/**
	 * Upper bound on spin, which updateMovement subtracts from body.rotation per second.
	 */
	private static final float MAX_SPIN = 300;
	
	/**
	 * Current CowPose value; setState writes it only after reconfiguring everything for the new
	 * pose.
	 */
	protected int state;
	/**
	 * True while resting on the ground; bounce sets it when a rebound is too weak, and
	 * clearLanded, boost and launch clear it.
	 */
	protected boolean landed;
	/**
	 * Set by startFalling; from then on updateMovement only sinks the cow and draw swings its
	 * tilt.
	 */
	protected boolean flying;
	protected float dustTime;
	protected float shakeTime;
	
	protected TextureRegion rollSprite;
	protected TextureRegion heliSprite;
	protected TextureRegion deadSprite;
	protected TextureRegion finishedSprite;
	protected TextureRegion hurtSprite;
	protected TextureRegion bubbleSprite;
	
	protected PulseIndicator renderer;
	protected Sprite cloudSprite;
	protected float flashTime;
	/**
	 * Extra propulsion along direction that decays by 7.5 per second; launch sets it to 30 and
	 * setPosition to 20.
	 */
	protected float power;
	
	protected SpinFader burstEffect;
	protected SpinFader refillLeft;
	protected SpinFader refillRight;
	protected SpinFader startHighlight;
	protected SpinFader burstBack;
	protected SpinFader finishEffect;
	
	protected float verticalSpeed;
	protected float spin;
	protected float boostLevel;
	/**
	 * Fraction of downward speed returned by bounce, and the squash strength.
	 */
	protected float bounciness;
	/**
	 * Not applied to verticalSpeed, which uses the GRAVITY constant; this is the rate at which
	 * spin decays while airborne.
	 */
	protected float gravity;
	protected float sizeScale = 1;
	protected float alphaLevel;
	/**
	 * Counts from 1 to 0 after FINISHED, slowing forward drift and easing rotation.
	 */
	protected float dropTime;
	protected float baseRotation;
	
	protected float shakeX;
	protected float shakeY;
	
	protected float bodyScaleX;
	
	/**
	 * Unit length after setPosition normalizes it; launch leaves it shortened along x.
	 */
	protected Vector2 direction = new Vector2();
	
	protected Repository repository;
	protected float scale;
	protected float radius;
	
	protected TrailEmitter motionBlur;
	protected ParticleEffect bubbleBurst;
	protected ParticleEffect bubbleTrail;
	protected ParticleEffect cannonLaunch;
	
	protected CircleCollider body;
	
	/**
	 * Fed frame time only while the cow rolls on the ground.
	 */
	private IntervalTimer rollSound;
	
	public AbstractCow(Repository repository, TextureAtlas atlas, float scale, float radius) {
		this.repository = repository;
		this.scale = scale;
		this.radius = radius;
		
		this.motionBlur = new TrailEmitter(atlas.findRegion("motion_blur"), scale * 2);
		this.motionBlur.setColor(1, 1, 0.075f);
		
		this.bubbleBurst = repository.createSprite(ParticleId.BUBBLE_BURST, atlas);
		this.bubbleTrail = repository.createSprite(ParticleId.BUBBLE_TRAIL, atlas);
		this.cannonLaunch = repository.createSprite(ParticleId.CANNON_LAUNCH, atlas);
		
		this.body = new CircleCollider(scale);
		
		this.rollSound = new IntervalTimer(repository, SoundId.COW_ROLL, 0.2f);
		
		// Runs after the particle effects exist and creates renderer and every SpinFader, which
		// setState and setPosition use.
		loadTextures(atlas);
	}
	
	private void clearLanded() {
		// Discards downward speed so a cow pushed off the ground does not start out falling.
		verticalSpeed = Math.max(0, verticalSpeed);
		landed = false;
	}
	
	private void bounce() {
		// Reflects speed by bounciness and caps the rebound at 16. Example: falling at -20 with
		// bounciness 0.35 gives 7 and plays the bounce sound; falling at -5 gives 1.75, below 2.5,
		// so the cow lands and stops.
		verticalSpeed *= -bounciness;
		
		verticalSpeed = Math.min(16, verticalSpeed);
		
		if (state != CowPose.HELICOPTER) {
			// Each bounce outside helicopter pose adds two thirds of MAX_SPIN, 200, capped at 300.
			spin = Math.min(MAX_SPIN, spin + MAX_SPIN * (2.0f / 3f));
		}
		
		if (state == CowPose.BUBBLE) {
			repository.playSound(SoundId.BUBBLE_BOUNCE, 1);
			
			// A bubble always rebounds at 15 or more.
			verticalSpeed = Math.max(MAX_VERT_SPEED * 0.5f, verticalSpeed);
			
			updateSquash();
		} else if (Math.abs(verticalSpeed) < 2.5f) {
			landed = true;
			verticalSpeed = 0;
		} else {
			repository.playSound(SoundId.COW_BOUNCE, 1);
			
			updateSquash();
		}
	}
	
	private void updateSquash() {
		// Squash grows with impact speed up to 16; bounciness 0.85 at speed 8 gives 0.425, then
		// the pulse restarts from phase 0 at that scale, capped at 2.
		float amount = bounciness * Math.min(1, Math.abs(verticalSpeed) / 16);
		
		renderer.pulsePhase = 0;
		renderer.pulseScale = Math.min(2, amount);
	}
	
	@Override
	public final EntityType getType() {
		return EntityType.TYPE_COW;
	}
	
	protected abstract void updateState(float deltaTime);
	
	@Override
	public final void updateMovement(LevelSegmentManager container, float deltaTime) {
		// A vanishing cow does not move at all.
		if (state != CowPose.VANISHING) {
			Vector2 cowPos = body.position;
			World segment = container.segmentAt(cowPos.x);
			
			// Ground height comes from the segment under the cow's x, raised by 2.125 so the body
			// rests on the surface.
			float groundY = segment.terrain.heightAt(cowPos.x) + 2.125f;
			
			// Decays 7.5 per second, so launch power 30 fades out in 4 seconds.
			this.power = Math.max(0, this.power - ((MAX_VERT_SPEED * 0.25f) * deltaTime));
			
			if (flying) {
				// A falling cow drifts nowhere sideways and just sinks at 5 per second until it
				// reaches the ground.
				cowPos.y = Math.max(groundY, cowPos.y + (-5.0f * deltaTime));
			} else if (state == CowPose.DEAD) {
				// Dead without flying: gravity only, stopping at the ground with no bounce.
				this.verticalSpeed += -GRAVITY * deltaTime;
				
				cowPos.y = Math.max(groundY, cowPos.y + (this.verticalSpeed * deltaTime));
			} else {
				if (state == CowPose.FINISHED) {
					this.dropTime = Math.max(0, this.dropTime - deltaTime);
					
					// Forward speed shrinks from 10 to 0 as dropTime runs out over one second.
					cowPos.x += this.dropTime * PROPEL_BOOST * deltaTime;
					// Rotation is interpolated between 0 and the finish-time angle by dropTime
					// squared, so at dropTime 0.5 the weight is 0.25.
					body.rotation = MathHelper.lerp(0, this.baseRotation, dropTime * dropTime);
				} else {
					// Constant forward speed 10 plus the x part of power along direction.
					cowPos.x += PROPEL_BOOST * deltaTime + (this.power * this.direction.x) * deltaTime;
					
					body.rotation -= spin * deltaTime;
				}
				
				if (landed) {
					cowPos.y = groundY;
					
					// On the ground the cow stays at ground height and spin winds back up at 500
					// per second.
					spin = Math.min(MAX_SPIN, spin + 500 * deltaTime);
				} else {
					if (state == CowPose.HELICOPTER) {
						// boostLevel ramps from 1 to 2 at 3 per second; while still falling the
						// lift doubles, so at level 2 it is 64 per second against gravity 20.
						boostLevel = Math.min(2, boostLevel + 3 * deltaTime);
						
						if (this.verticalSpeed < 0) {
							verticalSpeed += 16 * boostLevel * 2 * deltaTime;
						} else {
							verticalSpeed += 16 * boostLevel * deltaTime;
						}
					}
					
					// The upward cap shrinks linearly from full at y=25 to zero at y=75, so the
					// cow cannot climb on its own speed above 75.
					float maxRise = 1 - MathUtils.clamp((cowPos.y - 25) / 50f, 0, 1);
					this.verticalSpeed += -GRAVITY * deltaTime;
					// Example: at y=50 maxRise is 0.5, so upward speed is capped at 15.
					this.verticalSpeed = MathUtils.clamp(this.verticalSpeed, -MAX_VERT_SPEED, MAX_VERT_SPEED * maxRise);
					
					// Power along direction adds on top of verticalSpeed and bypasses the clamp.
					cowPos.y += (this.verticalSpeed + (this.power * this.direction.y)) * deltaTime;
					
					if (cowPos.y < groundY) {
						float diff = (groundY - cowPos.y);
						
						// Overshoot below ground is mirrored: a cow 0.3 under ends 0.3 above.
						cowPos.y = groundY + diff;
						
						if (state == CowPose.HELICOPTER) {
							// A helicopter cow gets a free boost each time it touches the ground.
							boost();
						}
						
						// Still falling means a bounce; if already rising, the overshoot is added
						// to speed instead.
						if (verticalSpeed < 0) {
							bounce();
						} else {
							verticalSpeed += diff;
						}
					} else {
						// Airborne spin decays at the pose's gravity rate, 85.71429 by default or
						// 60 as a bubble.
						spin = Math.max(0, spin - gravity * deltaTime);
					}
					
					cowPos.y = Math.min(cowPos.y, MAX_HEIGHT);
				}
			}
		}
	}
	
	@Override
	public final int getLayer() {
		return Layer.DEFAULT;
	}
	
	protected abstract void renderFront(SpriteBatch sb, float deltaTime);
	
	@Override
	public final Collidable getHitbox() {
		return body;
	}
	
	@Override
	public void setPosition(float x, float y, float speed) {
		// Respawns the cow: places the body, returns to ROLLING, clears timers and flags, restarts
		// the start-of-run effects, then gives an opening shove.
		this.body.setPositionAndRotation(x, y, speed);
		this.motionBlur.reset();
		
		// setState does nothing if the cow is already rolling, so its renderer settings are then
		// kept as they were.
		setState(CowPose.ROLLING);
		this.shakeTime = 0;
		this.spin = 0;
		this.flashTime = 0;
		this.power = 0;
		this.verticalSpeed = 0;
		this.flying = false;
		this.landed = false;
		this.dustTime = 0;
		
		this.shakeY = 0;
		this.shakeX = 0;
		
		this.refillLeft.stop();
		this.refillRight.stop();
		this.finishEffect.stop();
		this.burstEffect.stop();
		this.startHighlight.start();
		this.burstBack.start();
		
		spin = MAX_SPIN;
		power = 2 * PROPEL_BOOST;
		// Power 20 along (1, 0.4), which normalizes to about (0.93, 0.37).
		direction.set(1, 0.4f);
		
		// normalize the launch direction
		float length = (float) Math.sqrt(direction.x * direction.x + direction.y * direction.y);
		if (length != 0) {
			direction.x /= length;
			direction.y /= length;
		}
	}
	
	public final void setState(int pose) {
		// Re-entering the current pose is ignored, so its effects never restart. Otherwise each
		// pose starts from shared defaults (bounciness 0.35, sizeScale 1, gravity 85.71429, plain
		// renderer, bubble trail winding down) that the cases below override.
		if (pose != this.state) {
			this.bounciness = 0.7f * 0.5f;
			this.sizeScale = 1.0f;
			this.gravity = 85.71429f;
			
			renderer.reset();
			renderer.setIndicatorRegion(null);
			
			bubbleTrail.allowCompletion();
			
			renderer.pulseAmplitude = 0.05f;
			renderer.pulseSpeed = 1.0f;
			
			// Captures the angle at the moment of change; FINISHED eases from it and flying tilts
			// around it.
			this.baseRotation = body.rotation;
			
			float scaleFactor = 1;
			
			switch (pose) {
			case CowPose.ROLLING:
				renderer.setRegion(rollSprite);
				break;
			case CowPose.HELICOPTER:
				renderer.setRegion(heliSprite);
				
				this.spin = 0;
				this.boostLevel = 1;
				break;
			case CowPose.BUBBLE:
				renderer.setRegion(heliSprite);
				renderer.setIndicatorRegion(bubbleSprite);
				
				renderer.scale = 1.5f;
				
				renderer.resetPulse();
				
				bubbleTrail.start();
				
				this.bounciness = 0.85f;
				this.gravity = 60;
				
				scaleFactor = 1.5f;
				break;
			case CowPose.VANISHING:
				verticalSpeed = 0;
				spin = 300;
				break;
			case CowPose.FINISHED:
				// boost runs while state still holds the old pose, so its helicopter spin check
				// sees the previous pose.
				boost();
				
				this.bounciness = 1.0f;
				
				renderer.setRegion(finishedSprite);
				
				this.dropTime = 1;
				
				finishEffect.start();
				this.baseRotation = body.rotation;
				break;
			case CowPose.DEAD:
				renderer.setRegion(deadSprite);
				
				verticalSpeed = 0;
				boost();
				break;
			}
			
			// Radius is rebuilt on each change; with scale 1.7 it is 2.55 as a bubble and 1.7
			// otherwise.
			body.radius = scaleFactor * this.scale;
			// Dead and vanishing cows take no collisions.
			body.active = (pose != CowPose.DEAD) && (pose != CowPose.VANISHING);
			
			// state still holds the old pose here, so onStateExit fires only when leaving
			// helicopter for another pose.
			if (pose == CowPose.HELICOPTER) {
				onStateEnter();
			} else {
				if (this.state == CowPose.HELICOPTER) {
					onStateExit();
				}
			}
			
			this.state = pose;
		}
	}
	
	@Override
	public final void draw(SpriteBatch sb, float dt) {
		float stepShakeX = shakeX;
		float stepShakeY = shakeY;
		
		// Reset every frame because the steps below build these values up by multiplication.
		bodyScaleX = 1;
		alphaLevel = 1;
		
		updateState(dt);
		
		if (flying) {
			// The swing turns the body up to 4 either side of baseRotation and offsets y by up to
			// 0.2.
			float swing = MathUtils.sin(CowController.cannonWidth / 2.0f);
			
			body.rotation = baseRotation + swing * TILT_AMOUNT;
			stepShakeY = swing * TILT_FACTOR;
		} else {
			if (state == CowPose.VANISHING) {
				// Shrinks at 4 per second, gone in a quarter second, with alpha following size.
				sizeScale = Math.max(0, sizeScale - dt * 4);
				alphaLevel *= sizeScale;
			}
		}
		
		if (state == CowPose.ROLLING && landed) {
			rollSound.update(dt);
		}
		
		if (shakeTime > 0) {
			// Shake fades over shakeTime seconds, 1 after shake or launch, with offsets up to 0.2
			// times the time left.
			shakeTime = Math.max(0, shakeTime - dt);
			
			stepShakeX += MathUtils.sin(CowController.cannonWidth * 50) * shakeTime * 0.2f;
			stepShakeY += MathUtils.cos(CowController.cannonWidth * 50) * shakeTime * 0.2f;
		}
		
		bubbleTrail.setPosition(body.position.x, body.position.y);
		bubbleTrail.draw(sb, dt);
		
		cannonLaunch.setPosition(body.position.x, body.position.y);
		cannonLaunch.draw(sb, dt);
		
		body.drawCentered(startHighlight);
		startHighlight.draw(sb, dt);
		
		body.drawCentered(finishEffect);
		finishEffect.draw(sb, dt);
		
		float blurIntensity = refillLeft.getProgress();
		// 1 with no power and 0 once power reaches 30; power 15 gives 0.5.
		float blurOpacity = Math.max(0, 1 - power / (PROPEL_BOOST * 3));
		
		setMotionBlur(blurIntensity, blurOpacity);
		motionBlur.setOpacity((1 - blurOpacity) * 0.1f + alphaLevel * 0.075f);
		
		// While shaking the body fades by up to 85% and narrows by up to 10%; at refill progress 0
		// alpha floors at 0.15 and width drops by 0.2.
		alphaLevel *= (1 - (0.85f * shakeTime));
		alphaLevel *= Math.max(0.15f, refillRight.getProgress());
		
		bodyScaleX *= (1 - 0.1f * shakeTime);
		bodyScaleX -= (1 - refillRight.getProgress()) * 0.2f;
		
		renderer.setUniformScale(bodyScaleX * sizeScale);
		renderer.setAlpha(alphaLevel);
		
		body.drawShadowTo(renderer, stepShakeX, stepShakeY);
		renderer.setRotation(body.rotation);
		
		motionBlur.setPosition(body.position.x, body.position.y);
		motionBlur.update(dt);
		motionBlur.draw(sb);
		sb.flush();
		
		renderBack(sb, dt);
		
		sb.flush();
		renderer.update(dt);
		
		// The hurt sprite is swapped in only for this draw and the pose's region restored, so
		// shaking never changes the pose.
		if (shakeTime > 0) {
			TextureRegion previous = renderer.getRegion();
			
			renderer.setRegion(hurtSprite);
			
			renderer.draw(sb);
			
			renderer.setRegion(previous);
		} else {
			renderer.draw(sb);
		}
		
		if (flashTime > 0) {
			// The splash cloud fades at 2 per second, drifts up by dt each frame, grows to 1.25
			// and is drawn at alpha flashTime squared.
			flashTime = Math.max(0, flashTime - dt * 2);
			
			cloudSprite.setPosition(cloudSprite.getX(), cloudSprite.getY() + dt);
			
			cloudSprite.setScale(1.0f + (1 - flashTime) * 0.25f);
			
			cloudSprite.draw(sb, flashTime * flashTime);
		}
		
		renderFront(sb, dt);
		
		bubbleBurst.draw(sb, dt);
	}
	
	/**
	 * Builds renderer and every SpinFader that the rest of the class uses; the atlas must hold at
	 * least two "refill" regions.
	 */
	protected void loadTextures(TextureAtlas atlas) {
		rollSprite = atlas.findRegion("cow_roll");
		heliSprite = atlas.findRegion("cow_heli");
		deadSprite = atlas.findRegion("cow_dead");
		finishedSprite = atlas.findRegion("cow_finished");
		hurtSprite = atlas.findRegion("cow_hurt");
		bubbleSprite = atlas.findRegion("bubble");
		
		renderer = new PulseIndicator(rollSprite, radius);
		
		cloudSprite = new Sprite(atlas.findRegion("cloud"));
		// Width fixed at 4.25 with height keeping the region's aspect; a 64x32 cloud becomes 4.25
		// by 2.125.
		cloudSprite.setSize(4.25f, 4.25f / (cloudSprite.getWidth() / cloudSprite.getHeight()));
		cloudSprite.setOrigin(cloudSprite.getWidth() / 2, cloudSprite.getHeight() / 2);
		
		burstEffect = new SpinFader(atlas.findRegion("burst"), 7.4375f);
		
		refillLeft = new SpinFader(((TextureRegion) atlas.findRegions("refill").get(0)), 6.375f);
		refillLeft.setDuration(3);
		refillLeft.spin = 100;
		
		refillRight = new SpinFader(((TextureRegion) atlas.findRegions("refill").get(1)), 10.625f);
		refillRight.setDuration(2);
		refillRight.spin = -120;
		
		startHighlight = new SpinFader(atlas.findRegion("start_highlight"), 12.75f);
		startHighlight.setDuration(6);
		startHighlight.spin = 150;
		
		burstBack = new SpinFader(atlas.findRegion("burst"), 12.75f);
		burstBack.setDuration(5);
		burstBack.spin = -150;
		
		finishEffect = new SpinFader(atlas.findRegion("finish"), 8.5f);
		finishEffect.setDuration(20);
		finishEffect.spin = 75;
	}
	
	@Override
	public final void onHit(Obstacle obstacle) {
		// A bubble just bounces off obstacles. Otherwise a burst plays midway between the cow and
		// the obstacle's bounds x and y, the cow is knocked upward to at least 12.5, and while
		// power remains its direction's y is halved.
		if (state == CowPose.BUBBLE) {
			bounce();
		} else {
			float centerX = (body.position.x + obstacle.getHitbox().getBounds().x) / 2.0f;
			float centerY = (body.position.y + obstacle.getHitbox().getBounds().y) / 2.0f;
			
			burstEffect.setPosition(centerX - (burstEffect.getWidth() / 2.0f), centerY - (burstEffect.getHeight() / 2.0f));
			burstEffect.start();
			
			if (verticalSpeed < 12.5f) {
				verticalSpeed = 12.5f;
			}
			
			if (power > 0) {
				direction.y *= 0.5f;
			}
			
			// Speed is already at least 12.5, so only landed changes here.
			clearLanded();
		}
	}
	
	public final void launch(CannonEnemy cannon) {
		// Power is set before direction.x is reduced, so 10/power is 1/3: at launch power *
		// direction.x loses exactly 10, cancelling the constant forward 10 so the net x speed is
		// 30 times the aim's x.
		landed = false;
		cannonLaunch.start();
		power = 30;
		direction.set(cannon.aim);
		body.setPosition(cannon.getHitbox().getBounds().x + direction.x * 4.25f, cannon.getHitbox().getBounds().y + direction.y * 4.25f);
		direction.x -= 10 / power;
		motionBlur.reset();
		shakeTime = 1.0f;
	}
	
	public final boolean isRolling() {
		return state == CowPose.ROLLING && landed;
	}
	
	public final boolean isHelicopter() {
		return state == CowPose.HELICOPTER;
	}
	
	public final boolean isBubble() {
		return state == CowPose.BUBBLE;
	}
	
	public final boolean isFalling() {
		return state == CowPose.DEAD;
	}
	
	public final boolean isHighAndRising() {
		// Above 55 and moving upward.
		return body.position.y > 55 && this.verticalSpeed > 0;
	}
	
	public final void boost() {
		// Downward speed is dropped before adding 10, so the cow always ends rising at 10 or more;
		// outside helicopter pose spin gains 150.
		clearLanded();
		verticalSpeed += PROPEL_BOOST;
		updateSquash();
		
		if (state != CowPose.HELICOPTER) {
			spin = Math.min(MAX_SPIN * 1.0f, spin + (MAX_SPIN / 2f));
		}
		
		landed = false;
	}
	
	public final void boostSmall() {
		boost();
		// From rest this leaves the cow rising at 15.
		verticalSpeed += PROPEL_BOOST * 0.5f;
	}
	
	public final void boostHigh() {
		boost();
		// Rising at 25 or faster, at full spin.
		verticalSpeed = Math.max(verticalSpeed, 25);
		spin = MAX_SPIN;
	}
	
	public final void dampen() {
		boost();
		// Half the boosted speed, so 5 from rest.
		verticalSpeed *= 0.5f;
		spin = MAX_SPIN;
	}
	
	public final void splash() {
		// Places the cloud 1.0625 below the body and starts its half-second fade in draw.
		body.drawCenteredOffset(cloudSprite, 0, -1.0625f);
		flashTime = 1;
	}
	
	public final void startFalling() {
		// setState zeroes speed and boosts, then the hook runs, then flying switches
		// updateMovement to sinking.
		setState(CowPose.DEAD);
		onFalling();
		flying = true;
	}
	
	public abstract void onFalling();
	
	public final void formBubble() {
		// The pose is set first so the bubble's collider and bounciness are in place before the
		// boost.
		setState(CowPose.BUBBLE);
		
		repository.playSound(SoundId.BUBBLE_FORM, 1);
		
		boost();
		renderer.reset();
	}
	
	public final void burstBubble() {
		repository.playSound(SoundId.BUBBLE_BURST, 1);
		
		// Particles start half a radius up and right of the body position.
		bubbleBurst.setPosition(body.position.x + (body.radius / 2), body.position.y + (body.radius / 2));
		bubbleBurst.start();
		
		renderer.reset();
		
		setState(CowPose.ROLLING);
	}
	
	public final void refill() {
		refillLeft.start();
		refillRight.start();
		
		repository.playSound(SoundId.COW_REFILL, 1);
	}
	
	public final void shake() {
		this.shakeTime = 1.0f;
	}
	
	protected abstract void renderBack(SpriteBatch sb, float deltaTime);
	
	@Override
	public final Node getNode() {
		return EntityType.TYPE_COW;
	}
	
	protected abstract void onStateEnter();
	
	protected abstract void onStateExit();
	
	/**
	 * Overridable; by default tints the body and colors the trail from the refill progress and
	 * blur opacity draw passes in.
	 */
	protected void setMotionBlur(float hueOffset, float opacity) {
		renderer.setColor(1, 1, hueOffset, 1);
		motionBlur.setColor(opacity, hueOffset * opacity, 1);
	}
	
	/**
	 * Not called from draw, so its caller decides where burst and refill effects sit relative to
	 * the cow.
	 */
	public final void renderEffects(SpriteBatch sb, float deltaTime) {
		burstEffect.draw(sb, deltaTime);
		body.drawCentered(refillLeft);
		body.drawCentered(refillRight);
		
		refillLeft.draw(sb, deltaTime);
		refillRight.draw(sb, deltaTime);
		
		body.drawCentered(burstBack);
		burstBack.draw(sb, deltaTime);
	}
}
