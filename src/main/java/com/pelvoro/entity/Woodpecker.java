/*
 * Flying enemy that moves left over the terrain while bobbing. On a hit it stops drawing its
 * sprites and draws an explosion and an attack particle effect instead. updateMovement and draw
 * both check hitByPlayer, so after onHit the body stops moving and only the effects and the
 * finishing smoke trail render. The smoke trail is always drawn at the burst sprite's centre,
 * which stays where it was last placed once the bird is hit. setPosition clears the flag, restarts
 * the trail and lets a running attack effect finish.
 */
package com.pelvoro.entity;

import com.app.view.Node;
import com.app.math.MathHelper;
import com.app.repository.Repository;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.pelvoro.ParticleId;
import com.pelvoro.collision.CircleCollider;
import com.pelvoro.collision.Collidable;
import com.pelvoro.effect.Explosion;
import com.pelvoro.gameplay.CowController;
import com.pelvoro.level.LevelSegmentManager;
import com.pelvoro.level.World;

/**
 * <b>{@link Woodpecker}</b><br>
 * <i> Flying enemy that moves left above the terrain.
 * Creates an explosion on collision.</i>
 *
 */

public final class Woodpecker implements Actor {
	private float startHeight;
	private float wingPhase;
	private boolean hitByPlayer;

	private Sprite bodySprite, wingSprite, burstSprite;
	private Explosion spray;
	private ParticleEffect attackEffect;
	private ParticleEffect smokeTrail;

	private CircleCollider body;

	public Woodpecker(Repository repository, TextureAtlas atlas) {
		startHeight = 0;
		// MathUtils.random(0, 5) gives a whole-number phase from 0 to 5, so instances do not flap
		// in step.
		wingPhase = MathUtils.random(0, 5);
		
		bodySprite = new Sprite(atlas.findRegion("woodpecker"));
		bodySprite.setSize(2.25f, 2.25f);
		bodySprite.setOrigin(bodySprite.getWidth()/2, bodySprite.getHeight()/2);
		
		wingSprite = new Sprite(atlas.findRegion("woodpecker_wing"));
		wingSprite.setSize(wingSprite.getWidth()/wingSprite.getHeight() * 1.2857143f, 1.2857143f);
		wingSprite.setOrigin(wingSprite.getWidth()/2, wingSprite.getHeight()/4);
		
		burstSprite = new Sprite(atlas.findRegion("burst"));
		burstSprite.setSize(1.5f, 1.5f);
		burstSprite.setOrigin(-0.28125f, 1.125f);
		
		spray = new Explosion(atlas, 4.5f);
		attackEffect = repository.createSprite(ParticleId.WOODPECKER, atlas);
		smokeTrail = repository.createSprite(ParticleId.WOODPECKER_SMOKE_TRAIL, atlas);
		
		body = new CircleCollider(bodySprite.getWidth() / 2);
	}

	@Override
	public EntityType getType() {
		return EntityType.TYPE_WOODPECKER;
	}

	@Override
	public final void setPosition(float x, float y, float angle) {
		body.setPositionAndRotation(x, y, 0);
		startHeight = y;
		hitByPlayer = false;
		if (!attackEffect.isComplete()){
			attackEffect.allowCompletion();
		}

		// The trail is told to finish and then started again, so each placement begins a fresh
		// trail.
		smokeTrail.allowCompletion();
		smokeTrail.start();
	}

	@Override
	public void draw(SpriteBatch batch, float delta) {
		if (hitByPlayer){
			spray.draw(batch, delta);
			attackEffect.draw(batch, delta);
		}

		else {
			float time = CowController.cannonWidth*15 + wingPhase;
			float wave = MathUtils.sin(time);
			float waveVert = 0.15f * wave;
			
			body.drawOffset(bodySprite, 0, waveVert);
			body.drawOffset(wingSprite, 0.15f, waveVert);
			body.drawOffset(burstSprite, 0, waveVert);
			
			bodySprite.draw(batch);
			// The wing's vertical scale follows the same sine as the bob, so it passes through
			// zero and flips each cycle.
			wingSprite.setScale(1, 1 * wave);
			wingSprite.draw(batch);
			
			// The burst's alpha pulses between 0.2 and 1.0.
			float alpha = 0.6f + MathUtils.sin(CowController.cannonWidth*30) * 0.4f;
			burstSprite.draw(batch, alpha);
		}

		float trailX = burstSprite.getX() + burstSprite.getWidth()/2;
		float trailY = burstSprite.getY() + burstSprite.getHeight()/2;
		
		smokeTrail.setPosition(trailX, trailY);
		smokeTrail.draw(batch, delta);
	}

	@Override
	public final void onHit(Obstacle other) {
		hitByPlayer = true;
		spray.setPosition(body.position.x, body.position.y);
		attackEffect.setPosition(body.position.x, body.position.y);
		attackEffect.start();
		smokeTrail.allowCompletion();
	}

	@Override
	public void updateMovement(LevelSegmentManager segments, float delta) {
		if (!hitByPlayer){
			Vector2 position = body.position;
			// The bird moves left at 3 units per second. Its height is the larger of the spawn
			// height and 6 above the terrain under it, plus a wave from 0 to 8.
			position.x -= 3 * delta;
			World world = segments.segmentAt(position.x);

			float time = CowController.cannonWidth/2;
			float wave = MathUtils.sin(time);
			float angleWave = -35f * MathUtils.cos(time);

			position.y = Math.max(startHeight, world.terrain.heightAt(position.x) + 6);
			position.y += (1 + wave) * 4;

			// Rotation moves 10% of the way toward a target of up to ±35 degrees on each call, so
			// it lags behind the wave. This step is per call and is not scaled by delta.
			body.rotation = MathHelper.lerp(body.rotation, angleWave, 0.1f);
		}
	}

	@Override
	public final int getLayer() {
		return Layer.UPPER;
	}

	@Override
	public Collidable getHitbox() {
		return body;
	}

	@Override
	public Node getNode() {
		return EntityType.TYPE_WOODPECKER;
	}
}
