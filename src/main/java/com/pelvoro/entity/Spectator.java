/*
 * Draws a bouncing spectator waving a flag, with its collider lifted above the placement point.
 * The bounce comes from BouncingEntity through startBounce and the inherited scaleY, which is
 * applied as the horizontal scale of both sprites. onHit also raises speed from 1 to 3.5, which
 * speeds up the flag wave and turns on a vertical bob in draw.
 */
package com.pelvoro.entity;

import com.app.view.Node;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.pelvoro.collision.Collidable;
import com.pelvoro.collision.ScrollEdgeCollider;
import com.pelvoro.gameplay.CowController;

public final class Spectator extends BouncingEntity {
	private float bobPhase;
	private float speed;
	private Sprite spectatorSprite;
	private Sprite flagSprite;
	private ScrollEdgeCollider movement;
	
	public Spectator(TextureAtlas atlas) {
		spectatorSprite = new Sprite(atlas.findRegion("spectator"));
		spectatorSprite.setSize(4f, 4f);
		spectatorSprite.setOrigin(spectatorSprite.getWidth()/2, spectatorSprite.getHeight()/2);
		
		flagSprite = new Sprite(atlas.findRegion("spectator_flag"));
		flagSprite.setSize(flagSprite.getWidth()/flagSprite.getHeight() * 2f, 2f);
		flagSprite.setOrigin(flagSprite.getWidth()/2, flagSprite.getHeight()/4);
		
		movement = new ScrollEdgeCollider();
	}
	
	@Override
	public EntityType getType() {
		return EntityType.TYPE_SPECTATOR;
	}

	@Override
	public void setPosition(float x, float y, float angle) {
		super.setPosition(x, y, angle);
		movement.setPosition(x, y + 1.1428572f);
		speed = 1;
		// A random phase per placement keeps neighbouring spectators from waving in step.
		bobPhase = MathUtils.random(0, 10f);
	}

	@Override
	public void draw(SpriteBatch batch, float delta) {
		float spectatorX = movement.position.x;
		float spectatorY = movement.position.y;
		
		// time is CowController.cannonWidth plus this phase, multiplied by speed. After a hit,
		// both the bob (frequency 5, ±0.2) and the flag swing (frequency 7, ±30 degrees) run 3.5
		// times faster.
		float time = CowController.cannonWidth + bobPhase;
		time *= speed;
		
		if (speed > 1){
			spectatorY += MathUtils.sin(time * 5) * 0.2f;
		}
		
		spectatorSprite.setScale(scaleY, 1);
		spectatorSprite.setPosition(spectatorX - spectatorSprite.getOriginX(), spectatorY - spectatorSprite.getOriginY());
		spectatorSprite.draw(batch);

		flagSprite.setScale(scaleY, 1);
		// The flag is shifted left by scaleY and one unit down from the spectator's centre.
		flagSprite.setPosition(spectatorX - flagSprite.getOriginX() - scaleY * 4f/4, spectatorY - flagSprite.getOriginY() - 1);
		flagSprite.setRotation(MathUtils.sin(time * 7) * 30f);
		flagSprite.draw(batch);
	}

	@Override
	public void onHit(Obstacle other) {
		startBounce();
		speed = 3.5f;
	}

	@Override
	public int getLayer() {
		return Layer.LOWER;
	}
	
	@Override
	public Collidable getHitbox() {
		return movement;
	}
	
	@Override
	public Node getNode() {
		return EntityType.TYPE_SPECTATOR;
	}
}
