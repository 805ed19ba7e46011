/*
 * Straw bale obstacle that squashes when hit. onHit sets squashTime to 1, and draw lowers it at 4
 * per second while stretching the bale wider and flatter in proportion. setPosition places the
 * sprite 4/3 below the collider and resets the scale.
 */
package com.pelvoro.entity;

import com.app.view.Node;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.pelvoro.collision.CircleCollider;
import com.pelvoro.collision.Collidable;

/**
 * A simple obstacle the player can collide with.
 */
public final class StrawBale implements Obstacle {
	private float squashTime;
	private Sprite baleSprite;
	private CircleCollider body;

	public StrawBale(TextureAtlas atlas) {
		squashTime = 0;
		
		baleSprite = new Sprite(atlas.findRegion("straw_bale"));
		baleSprite.setSize(4, 4);
		// An origin at the bottom centre keeps the bale standing on its base while it squashes.
		baleSprite.setOrigin(baleSprite.getWidth()/2, 0);
		
		body = new CircleCollider(baleSprite.getWidth()/2);
	}
	
	@Override
	public EntityType getType() {
		return EntityType.TYPE_STRAW_BALE;
	}

	@Override
	public final void setPosition(float x, float y, float angle) {
		body.setPositionAndRotation(x, y, 0);
		body.drawOffset(baleSprite, 0, -4/3f);
		// A bale placed again mid-squash gets its normal scale back, since draw stops rescaling.
		baleSprite.setScale(1);
		squashTime = 0;
	}
	
	@Override
	public void draw(SpriteBatch batch, float delta) {
		if (squashTime > 0) {
			squashTime = Math.max(0, squashTime - 4 * delta);
			// At squashTime 1 the scale is 1.75 by 0.25. After 0.125 s squashTime is 0.5, giving
			// 1.375 by 0.625. The frame that reaches 0 sets the scale back to 1 by 1.
			baleSprite.setScale(1 + squashTime * 0.75f, 1 - squashTime * 0.75f);
		}
		
		baleSprite.draw(batch);
	}

	@Override
	public final void onHit(Obstacle other) {
		squashTime = 1;
	}

	@Override
	public final int getLayer() {
		return Layer.LOWER;
	}

	@Override
	public Collidable getHitbox() {
		return body;
	}
	
	@Override
	public Node getNode() {
		return EntityType.TYPE_STRAW_BALE;
	}
}
