/*
 * Resolves contacts between the cow's hitbox and the obstacles and water of one world segment,
 * applying each contact to the cow controller. Each call scans the segment's bodies while the cow
 * hitbox is active. A hit turns off the body's hitbox, then a switch on the entity type plays
 * sounds and changes score, power, energy, camera and game phase. Bodies whose hitbox is still off
 * afterwards are counted per type in the achievement stats, which can show an achievement on the
 * HUD. The water hitbox is checked last and re-arms once the cow leaves it.
 */
package com.pelvoro.collision;

import com.badlogic.gdx.utils.Array;
import com.pelvoro.GameScreen;
import com.pelvoro.SoundId;
import com.pelvoro.score.AchievementEntry;
import com.pelvoro.score.AchievementManager;
import com.pelvoro.entity.AbstractCow;
import com.pelvoro.entity.Bubblifier;
import com.pelvoro.entity.CannonEnemy;
import com.pelvoro.entity.CowPose;
import com.pelvoro.entity.EntityType;
import com.pelvoro.entity.Obstacle;
import com.pelvoro.entity.Water;
import com.pelvoro.gameplay.CowController;
import com.pelvoro.gameplay.GamePhase;
import com.pelvoro.level.LevelSegmentManager;
import com.pelvoro.level.World;
import com.pelvoro.overlay.Hud;
import com.badlogic.gdx.math.MathUtils;

public final class CollisionHandler {

	private CowController cowController;

	/**
	 * Must be assigned before handleCollisions runs, because that method reads its hitbox first.
	 */
	public AbstractCow hitTarget;
	public LevelSegmentManager segmentManager;

	public CollisionHandler(CowController controller, LevelSegmentManager levelData) {
		cowController = controller;
		segmentManager = levelData;
	}

	public void handleCollisions(World segment) {
		final AchievementManager achievements = cowController.achievements;
		
		// Obstacle contacts are skipped while the cow's hitbox is inactive, but the water check
		// further down still runs.
		Collidable cowHitbox = hitTarget.getHitbox();
		if (cowHitbox.isActive()) {

			Array<Obstacle> bodies = segment.bodies;
			// One hit does not stop the scan, so later bodies can also be hit in the same call,
			// except after a cannon.
			for (int idx = 0; idx < bodies.size; idx++) {
				Obstacle body = bodies.get(idx);
				// The body's own collidesWith chooses the shape test, with the cow hitbox passed
				// in as the other shape.
				if (body.getHitbox().isActive() && body.getHitbox().collidesWith(cowHitbox)) {

					// Turning the body off first stops the same overlap from firing again on later
					// frames; the ANGRY_MOLE, FIREWALL and BONEFISH branches read the flag again
					// after onHit to choose their outcome.
					body.getHitbox().setActive(false);
					
					// All collisions are handled here.
					// The getType method allows to deal with all objects on a basic level.
					CowController controller = cowController;
					switch (body.getType()) {
						case TYPE_MOLEHILL:
							body.onHit(controller.cow);
							controller.repository.playSound(SoundId.MOLEHILL, 1);
							controller.cameraController.fitToAspect(0.25f);
							controller.addScore(10);
							break;
						case TYPE_PLANT:
							body.onHit(controller.cow);
							controller.repository.playSound(SoundId.PLANT, 1);
							break;
						case TYPE_ROCK:
							// In the LAUNCHED phase the rock does nothing beyond losing its hitbox
							// above, so it still counts toward stats.
							if (controller.state != GamePhase.LAUNCHED) {
								// A bubble spares the cow the power loss, but cow.onHit runs
								// either way.
								if (!controller.cow.isBubble()) {
									body.onHit(controller.cow);
									controller.repository.playSound(SoundId.COW_HURT, 1);
									controller.drainPower((float) 0.100);
								}
								controller.cow.onHit(body);
							}
							break;
						case TYPE_ANGRY_MOLE:
							body.onHit(controller.cow);
							// The flag read here comes after body.onHit, so the mole's own
							// handling decides between the warning sound and hurting the cow.
							if (body.getHitbox().isActive()) {
								controller.repository.playSound(SoundId.ANGRY_MOLE, 1);
							} else {
								if (controller.cow.isBubble()) {
									controller.cow.boost();
									controller.cow.burstBubble();
								} else {
									controller.cow.onHit(body);
									controller.drainPower((float) 0.200);
									controller.repository.playSound(SoundId.COW_HURT, 1);
								}
							}
							break;
						case TYPE_HEDGEHOG:
							// Hedgehog, bluebird and snowman share this pattern: a bubble is burst
							// with a boost instead of draining power.
							if (controller.cow.isBubble()) {
								controller.cow.boost();
								controller.cow.burstBubble();
							} else {
								controller.cow.onHit(body);
								controller.drainPower((float) 0.300);
							}
							body.onHit(controller.cow);
							controller.repository.playSound(SoundId.HEDGEHOG, 1);
							break;
						case TYPE_WOODPECKER:
							if (controller.cow.isBubble()) {
								controller.cow.burstBubble();
							} else {
								controller.cow.onHit(body);
								controller.drainPower((float) 0.400);
								controller.cameraController.fitToAspect(3);
							}
							// The woodpecker boosts the cow and scores 50 whether or not a bubble
							// absorbed it.
							controller.cow.boost();
							body.onHit(controller.cow);
							controller.addScore(50);
							controller.repository.playSound(SoundId.WOODPECKER, 1);
							break;
						case TYPE_BLUEBIRD:
							if (controller.cow.isBubble()) {
								controller.cow.burstBubble();
								controller.cow.boost();
							} else {
								controller.cow.onHit(body);
								controller.drainPower((float) 0.150);
							}
							body.onHit(controller.cow);
							controller.repository.playSound(SoundId.BLUEBIRD, 1);
							break;
						case TYPE_GEM:
							body.onHit(controller.cow);
							controller.addScore(30);
							// Power is capped at 1: at 0.85 a gem gives 1.0, not 1.15, and the HUD
							// life is set from the clamped value.
							controller.power = (float)Math.min(1, controller.power + 0.3);
							controller.hud.setLife(controller.power);
							controller.repository.playSound(SoundId.GEM, 1);
							break;
						case TYPE_STAR:
							body.onHit(controller.cow);
							controller.repository.playSound(SoundId.STAR, 1);
							controller.addScore(2);
							controller.addEnergy(1);
							break;
						case TYPE_MEGA_STAR:
							body.onHit(controller.cow);
							controller.repository.playSound(SoundId.MEGA_STAR, 1);
							controller.addScore(50);
							controller.addEnergy(4);
							break;
						case TYPE_BUBBLIFIER:
							// The bubblifier never calls its own onHit, so its hitbox stays off
							// and it counts toward stats.
							if (!controller.cow.isBubble()) {
								controller.cow.formBubble();
							}
							break;
						case TYPE_CANNON:
						{
							// The body is stored as controller.cannon, and the method returns
							// right after the stats step, so later bodies and the water are not
							// checked on this call.
							controller.state = GamePhase.AIMING;
							controller.repository.playSound(SoundId.CANNON_AIM, 1);
							controller.cow.setState(CowPose.IN_CANNON);
							body.onHit(controller.cow);
							controller.cannon = (CannonEnemy) body;
							break;
						}
						case TYPE_FLAG:
							controller.addScore(25);
							body.onHit(controller.cow);
							controller.repository.playSound(SoundId.FLAG, 1);
							break;
						case TYPE_STRAW_BALE:
							controller.cow.boostHigh();
							body.onHit(controller.cow);
							controller.repository.playSound(SoundId.STRAW_BALE, 1);
							break;
						case TYPE_SPECTATOR:
							body.onHit(controller.cow);
							// Spectator volume is random between 0.7 and 1.0.
							controller.repository.playSound(SoundId.SPECTATOR, MathUtils.random(0.7f, 1.0f));
							break;
						case TYPE_FISH:
							body.onHit(controller.cow);
							break;
						case TYPE_SNAIL:
							// Snail, bonedino, bonefish, falling rock and gift do nothing in the
							// LAUNCHED phase except count toward stats.
							if (controller.state != GamePhase.LAUNCHED) {
								body.onHit(controller.cow);
								controller.repository.playSound(SoundId.SNAIL, 1);
								controller.cow.boost();
								controller.addScore(50);
							}
							break;
						case TYPE_EXIT:
							if (controller.cow.isBubble()) {
								controller.cow.burstBubble();
							}
							body.onHit(controller.cow);
							controller.cow.setState(CowPose.EXITING);
							// The camera target x is the cow's x plus half the viewport width
							// minus 3: a cow at 100 with a 20-wide viewport gives 107; y is the
							// exit body's y.
							controller.cameraController.exitLevel(controller.cow.getHitbox().getBounds().x + controller.cameraController.camera.viewportWidth/2.0f-3.0f, body.getHitbox().getBounds().y);
							controller.state = GamePhase.EXITING;
							// The level ends once the cow's finish has played for three seconds.
							controller.hud.endDelay = 3.0f;
							controller.repository.playSound(SoundId.COW_MOO, 1);
							break;
						case TYPE_INFO:
							body.onHit(controller.cow);
							controller.game.levelData.showInfo();
							break;
						case TYPE_FIREBALL:
							// A fireball hurts even a bubbled or launched cow, grants 5 points,
							// and never calls its own onHit, so it always counts toward stats.
							controller.cow.onHit(body);
							controller.drainPower(0.200f);
							controller.addScore(5);
							controller.repository.playSound(SoundId.COW_HURT, 1);
							break;
						case TYPE_FIREWALL:
							body.onHit(controller.cow);
							if (!body.getHitbox().isActive()) {
								controller.cow.onHit(body);
								controller.drainPower(0.200f);
								controller.addScore(5);
								controller.repository.playSound(SoundId.COW_HURT, 1);
							}
							break;
						case TYPE_VOLCANO_VENT:
							// Volcano vents are Bubblifier instances; triggered is read before
							// onHit, so the sound plays only when it was false before this hit.
							Bubblifier vent = (Bubblifier) body;
							if (!vent.triggered) {
								controller.repository.playSound(SoundId.VOLCANO_VENT, 1);
							}
							// dampen runs on every vent contact, before the vent's onHit.
							controller.cow.dampen();
							vent.onHit(controller.cow);
							break;
						case TYPE_BONEDINO:
							if (controller.state != GamePhase.LAUNCHED) {
								controller.addScore(25);
								body.onHit(controller.cow);
								controller.repository.playSound(SoundId.BONEDINO, 1);
								controller.cow.boost();
							}
							break;
						case TYPE_BONEFISH:
							if (controller.state != GamePhase.LAUNCHED) {
								body.onHit(controller.cow);
								if (body.getHitbox().isActive()) {
									controller.repository.playSound(SoundId.ANGRY_MOLE, 1);
								} else {
									controller.cow.onHit(body);
									controller.drainPower(0.250f);
									controller.addScore(20);
									controller.repository.playSound(SoundId.COW_HURT, 1);
								}
							}
							break;
						case TYPE_FALLING_ROCK:
							if (controller.state != GamePhase.LAUNCHED) {
								if (controller.cow.isBubble()) {
									controller.cow.burstBubble();
								} else {
									controller.cow.onHit(body);
									controller.drainPower((float) 0.400);
									controller.cameraController.fitToAspect(5);
								}
								controller.cow.boost();
								body.onHit(controller.cow);
								controller.repository.playSound(SoundId.FALLING_ROCK, 1);
								controller.addScore(75);
							}
							break;
						case TYPE_SNOWMAN:
							if (controller.cow.isBubble()) {
								controller.cow.boost();
								controller.cow.burstBubble();
							} else {
								controller.cow.onHit(body);
								controller.drainPower((float) 0.300);
							}
							body.onHit(controller.cow);
							controller.repository.playSound(SoundId.SNOWMAN, 1);
							break;
						case TYPE_GIFT:
							if (controller.state != GamePhase.LAUNCHED) {
								body.onHit(controller.cow);
								// Gift uses the snail sound and the same boost and 50 points.
								controller.repository.playSound(SoundId.SNAIL, 1);
								controller.cow.boost();
								controller.addScore(50);
							}
							break;
						default:
							break;
					}

					// Only bodies whose hitbox is still off after their case count; a body whose
					// onHit turned its hitbox back on is skipped here.
					if (!body.getHitbox().isActive()) {
						// increase score counter
						EntityType type = body.getType();

						// For example, a stored count of 9 becomes 10 and is saved before the
						// goals are checked.
						int score = achievements.scoreControl.getTypeCount(type) + 1;
						achievements.scoreControl.setTypeCount(type, score);

						// check if the newly reached score unlocks a new achievement
						Array<AchievementEntry> goals = (Array<AchievementEntry>) achievements.achievementLists.get(type.ordinal());
						for (int idx2 = 0; idx2 < goals.size; idx2++) {
							AchievementEntry entry = goals.get(idx2);

							// Equality is enough because the count rises by exactly one per hit,
							// so each goal fires once, on the hit that reaches it.
							if (entry.goal == score) {
								GameScreen game = achievements.game;

								String achievementText = entry.title;
								// For example, a count of 10 gives "10 " followed by the entry's
								// statLabel.
								String subtitle = String.valueOf(score) + " " + entry.statLabel;

								Hud hud = game.overlay.hud;
								hud.achievementLabel.setActive(true);
								hud.achievementLabel.setText(achievementText);
								hud.achievementCountLabel.setActive(true);
								hud.achievementCountLabel.setText(subtitle);
								// The achievement labels stay up for 3 seconds.
								hud.achievementTime = 3.0f;
								hud.audio.playSound(SoundId.ACHIEVEMENT, 1);

								// Each goal reached raises the achievement level by one and marks
								// the type as having something new.
								achievements.scoreControl.setLevel(achievements.scoreControl.getLevel() + 1);

								achievements.scoreControl.setNew(type, true);
							}
						}
					}

					// Returns before the remaining bodies and the water check are handled.
					if (body.getType() == EntityType.TYPE_CANNON)
						return;
				}
			}
		}

		// Collision with the lake
		if (segment.water.vertexCount != 0) {
			// A segment without water has a vertexCount of 0 and skips this block.
			Collidable hitbox = segment.water.getHitbox();
			boolean collision = hitbox.collidesWith(cowHitbox);
			// The flag stays off while the cow overlaps the water, so the penalty applies once per
			// entry; it is turned back on only on a call with no overlap.
			if (collision && hitbox.isActive()) {
				hitbox.setActive(false);

				Water lake = segment.water;
				CowController controller = cowController;
				// A bubbled cow gets onHit and onFalling with no power loss; otherwise
				// drainPower(1) runs and startFalling is called.
				if (controller.cow.isBubble()) {
					controller.cow.onHit(lake);
					controller.cow.onFalling();
				} else {
					controller.drainPower(1);
					controller.cow.startFalling();
				}
				lake.onHit(controller.cow);
			} else if (!collision) {
				hitbox.setActive(true);
			}
		}
	}
}
