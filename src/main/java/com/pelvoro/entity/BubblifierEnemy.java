/*
 * A stationary ground obstacle drawn as a sprite with a particle effect running just above it.
 * setPosition centers the sprite on the point, moves the column collider there and restarts the
 * effect, so each placement begins a fresh emission. onHit is empty, so hits leave it unchanged.
 */
package com.pelvoro.entity;

import com.app.repository.Repository;
import com.app.view.Node;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.pelvoro.ParticleId;
import com.pelvoro.collision.Collidable;
import com.pelvoro.collision.ColumnCollider;

public final class BubblifierEnemy implements Obstacle {
	private Sprite sprite;
	private ParticleEffect animation;
	private ColumnCollider body;
	public BubblifierEnemy(Repository repository, TextureAtlas atlas) {
		this.sprite = new Sprite(atlas.findRegion("bubblifier"));
		this.sprite.setSize(3, 3);
		this.sprite.setOrigin(this.sprite.getWidth() / 2, this.sprite.getHeight() / 2);
		this.animation = repository.createSprite(ParticleId.BUBBLIFIER, atlas);
		// Sets the first emitter's x offset range to -0.75..0.75, so particles start within the
		// middle of the 3 unit wide sprite.
		this.animation.emitters.get(0).xOffsetValue.lowMin = -0.75F;
		this.animation.emitters.get(0).xOffsetValue.lowMax = 0.75F;
		this.body = new ColumnCollider();
	}
	@Override
	public EntityType getType() {
		return EntityType.TYPE_BUBBLIFIER;
	}
	@Override
	public void setPosition(float x, float y, float rotation) {
		this.body.setPosition(x, y);
		// A Sprite's position is its lower-left corner, so subtracting half the size centers the 3
		// by 3 sprite on (x, y).
		this.sprite.setPosition(x - this.sprite.getWidth() / 2.0F, y - this.sprite.getHeight() / 2.0F);
		this.animation.setPosition(x, 0.5F + y);
		this.animation.start();
	}
	@Override
	public void draw(SpriteBatch batch, float delta) {
		this.sprite.draw(batch);
		this.animation.draw(batch, delta);
	}
	@Override
	public void onHit(Obstacle other) {
	}
	@Override
	public int getLayer() {
		return Layer.GROUND;
	}
	@Override
	public Collidable getHitbox() {
		return this.body;
	}
	@Override
	public Node getNode() {
		return EntityType.TYPE_BUBBLIFIER;
	}
}
