/*
 * Places a static obstacle made of a 3x3 sprite, a vent particle effect and a column collider.
 * setPosition moves all three together, restarts the effect and clears triggered, so each
 * placement starts untriggered. draw renders the sprite before the particles, so the particles
 * appear on top. onHit activates the collider and sets the public triggered flag.
 */
package com.pelvoro.entity;

import com.app.view.Node;
import com.app.repository.Repository;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.pelvoro.ParticleId;
import com.pelvoro.collision.ColumnCollider;
import com.pelvoro.collision.Collidable;

public final class Bubblifier implements Obstacle {
	public boolean triggered;
	private Sprite bubbleSprite;
	private ParticleEffect ventEffect;
	private ColumnCollider body;

	public Bubblifier(Repository repository, TextureAtlas atlas) {
		bubbleSprite = new Sprite(atlas.findRegion("bubblifier"));
		bubbleSprite.setSize(3, 3);
		bubbleSprite.setOrigin(bubbleSprite.getWidth()/2, bubbleSprite.getHeight()/2);
		ventEffect = repository.createSprite(ParticleId.VOLCANO_VENT, atlas);
		// The first emitter's horizontal spawn offset is set to a range of -0.75 to 0.75, so
		// particles spawn anywhere within 0.75 units left or right of the vent position.
		ventEffect.emitters.get(0).xOffsetValue.lowMin = -0.75f;
		ventEffect.emitters.get(0).xOffsetValue.lowMax = 0.75f;
		body = new ColumnCollider();
	}
	
	@Override
	public EntityType getType() {
		return EntityType.TYPE_VOLCANO_VENT;
	}

	@Override
	public final void setPosition(float x, float y, float angle) {
		body.setPosition(x, y);
		bubbleSprite.setPosition(x - bubbleSprite.getWidth()/2, y - bubbleSprite.getHeight()/2);
		// The effect sits one unit above the collider centre, and start() begins emission again on
		// every placement.
		ventEffect.setPosition(x, y + 1);
		ventEffect.start();
		triggered = false;
	}
	
	@Override
	public void draw(SpriteBatch batch, float delta) {
		bubbleSprite.draw(batch);
		ventEffect.draw(batch, delta);
	}

	@Override
	public final void onHit(Obstacle other) {
		body.active = true;
		triggered = true;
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
		return EntityType.TYPE_VOLCANO_VENT;
	}
}
