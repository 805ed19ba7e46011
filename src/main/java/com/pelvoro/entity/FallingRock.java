/*
 * Rock that falls diagonally to the lower left at 10 per second on each axis while spinning, until
 * it meets the terrain at its x plus about 0.83. Then it disables its collider, switches to
 * drawing a dust explosion there, asks the camera controller to fit aspect 1 and plays its sound
 * at 0.4 volume. A hit from anything swaps in the dust the same way, and setPosition rearms it.
 */
package com.pelvoro.entity;

import com.app.view.Node;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.pelvoro.SoundId;
import com.pelvoro.collision.CircleCollider;
import com.pelvoro.collision.Collidable;
import com.pelvoro.effect.Explosion;
import com.pelvoro.level.LevelSegmentManager;
import com.pelvoro.level.World;

public final class FallingRock implements Actor {
	private Explosion dustEffect;
	private Sprite rockSprite;
	private Sprite highlightSprite;
	private CircleCollider body;
	
	private boolean hit;
	
	public FallingRock(TextureAtlas atlas) {
		Array frames = atlas.findRegions("rock");
		
		// Picks one of the atlas's "rock" regions at random, so at least one must exist.
		this.rockSprite = new Sprite((TextureRegion) frames.get(MathUtils.random(0, frames.size - 1)));
		this.rockSprite.setSize(2.5f, 2.5f);
		this.rockSprite.setOrigin(this.rockSprite.getWidth() / 2, this.rockSprite.getHeight() / 2);
		
		this.highlightSprite = new Sprite(atlas.findRegion("start_highlight"));
		this.highlightSprite.setSize(7.5f, 7.5f);
		this.highlightSprite.setOrigin(this.highlightSprite.getWidth() / 2, this.highlightSprite.getHeight() / 2);
		
		this.highlightSprite.setColor(1, 1, 1, 0.25f);
		
		this.dustEffect = new Explosion(atlas, 6.25f);
		this.dustEffect.setAlpha(0.35f);
		
		// Radius 1, from the 2.5 wide sprite.
		this.body = new CircleCollider(this.rockSprite.getWidth() / 2.5f);
	}
	
	@Override
	public final EntityType getType() {
		return EntityType.TYPE_FALLING_ROCK;
	}
	
	@Override
	public final void setPosition(float x, float y, float speed) {
		this.body.setPositionAndRotation(x, y, 0);
		
		this.hit = false;
	}
	
	@Override
	public final void draw(SpriteBatch sb, float dt) {
		if (hit) {
			dustEffect.draw(sb, dt);
		} else {
			// Positions both sprites on the body; the highlight is drawn first so it sits behind
			// the rock.
			body.draw(rockSprite);
			body.draw(highlightSprite);
			
			highlightSprite.draw(sb);
			rockSprite.draw(sb);
		}
	}
	
	@Override
	public final void onHit(Obstacle cow) {
		hit = true;
		dustEffect.setPosition(body.position.x, body.position.y);
	}
	
	@Override
	public final void updateMovement(LevelSegmentManager container, float deltaTime) {
		if (!hit) {
			Vector2 position = body.position;
			
			position.x -= 10 * deltaTime;
			position.y -= 10 * deltaTime;
			
			World segment = container.segmentAt(position.x);
			
			if (position.y < segment.terrain.heightAt(position.x) + 0.8333333f) {
				body.active = false;
				
				// onHit ignores its argument, so null is accepted here.
				onHit(null);
				
				container.cameraController.fitToAspect(1.0f);
				
				final SoundId sound = SoundId.FALLING_ROCK;
				container.assets.playSound(sound, 0.4f);
			}
			
			// Spins 270 per second, but only while unhit.
			body.rotation += 270f * deltaTime;
		}
	}
	
	@Override
	public final int getLayer() {
		return Layer.DEFAULT;
	}
	
	@Override
	public final Collidable getHitbox() {
		return body;
	}
	
	@Override
	public final Node getNode() {
		return EntityType.TYPE_FALLING_ROCK;
	}
}
