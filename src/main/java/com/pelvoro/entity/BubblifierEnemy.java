package com.pelvoro.entity;

import com.app.repository.Repository;
import com.app.view.Node;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.t;
import com.pelvoro.ParticleId;
import com.pelvoro.collision.Collidable;
import com.pelvoro.collision.ColumnCollider;

/**
 * Static obstacle that shows a sprite and a bubble particle effect; hits do nothing to it.
 */
public final class BubblifierEnemy implements Obstacle {
	private Sprite sprite;
	private ParticleEffect animation;
	private ColumnCollider body;
	public BubblifierEnemy(Repository repository, TextureAtlas atlas) {
		this.sprite = new Sprite(atlas.a("bubblifier"));
		this.sprite.a(3, 3);
		this.sprite.d(this.sprite.c() / 2, this.sprite.d() / 2);
		this.animation = repository.createSprite(ParticleId.BUBBLIFIER, atlas);
		((ParticleEmitter) this.animation.a.a(0)).b_3.d = -0.75F;
		((ParticleEmitter) this.animation.a.a(0)).b_3.e = 0.75F;
		this.body = new ColumnCollider();
	}
	@Override
	public EntityType getType() {
		return EntityType.TYPE_BUBBLIFIER;
	}
	@Override
	public void setPosition(float x, float y, float rotation) {
		this.body.setPosition(x, y);
		// Sprite position is its lower-left corner, so half its size is subtracted to centre it on
		// (x, y).
		this.sprite.b(x - this.sprite.c() / 2.0F, y - this.sprite.d() / 2.0F);
		this.animation.a(x, 0.5F + y);
		// Restarts the effect so a reused instance emits again from its new position.
		this.animation.a();
	}
	@Override
	public void draw(t batch, float delta) {
		this.sprite.a(batch);
		this.animation.a(batch, delta);
	}
	@Override
	public void onHit(Obstacle cannon) {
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
