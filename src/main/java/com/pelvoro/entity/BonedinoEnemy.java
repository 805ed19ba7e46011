/*
 * A ground enemy that creeps left along the terrain until hit, then plays a short squash-and-fade
 * with a fragment sprite and stops moving. setPosition clears the triggered flag and the sprite
 * scale so the instance can be reused. onHit resets the explosion progress and applies
 * body.drawOffset to the fragment sprite once, because the triggered branch of draw does not
 * reposition either sprite.
 */
package com.pelvoro.entity;

import com.app.view.Node;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.pelvoro.collision.Collidable;
import com.pelvoro.collision.CircleCollider;
import com.pelvoro.gameplay.CowController;
import com.pelvoro.level.LevelSegmentManager;
import com.pelvoro.level.World;

public final class BonedinoEnemy implements Actor {
	private boolean triggered;
	private float explodeProgress;
	private float wobblePhase;
	private Sprite bodySprite;
	private Sprite fragSprite;
	private CircleCollider body;
	public BonedinoEnemy(TextureAtlas atlas) {
		this.bodySprite = new Sprite(atlas.findRegion("bonedino"));
		// Width is fixed at 7.5 and height follows the region's aspect ratio; the collider radius
		// below is half that height.
		this.bodySprite.setSize(7.5F, 7.5F / (this.bodySprite.getWidth() / this.bodySprite.getHeight()));
		this.bodySprite.setOrigin(this.bodySprite.getWidth() / 2.0F, this.bodySprite.getHeight() / 2.0F);
		this.fragSprite = new Sprite(atlas.findRegion("bonedino_frag"));
		this.fragSprite.setSize(7.5F, 7.5F / (this.fragSprite.getWidth() / this.fragSprite.getHeight()));
		this.fragSprite.setOrigin(this.fragSprite.getWidth() / 2.0F, this.fragSprite.getHeight() / 2.0F);
		this.body = new CircleCollider(this.bodySprite.getHeight() / 2.0F);
	}
	@Override
	public EntityType getType() {
		return EntityType.TYPE_BONEDINO;
	}
	@Override
	public void setPosition(float x, float y, float rotation) {
		// The 2 unit lift matches the offset that updateMovement adds above the terrain.
		this.body.setPositionAndRotation(x, 2.0F + y, rotation);
		// Restores the normal scale in case this instance was last squashed while exploding.
		this.bodySprite.setScale(1.0F);
		this.triggered = false;
		this.wobblePhase = MathUtils.random(10.0F);
	}
	@Override
	public void draw(SpriteBatch batch, float delta) {
		if (this.triggered) {
			if (this.explodeProgress < 1.0F) {
				// Progress grows by 3 per unit of delta, so the squash completes once delta totals
				// one third.
				this.explodeProgress = Math.min(1.0F, this.explodeProgress + delta * 3.0F);
				// The body goes from 1.25 by 1.25 at progress 0 to 1.0 by 0.75 at progress 1,
				// while the fragment shrinks from 1.25 by 3.0 to 1.0 by 1.0.
				this.bodySprite.setScale(1.25F - this.explodeProgress * 0.25F, 1.25F - this.explodeProgress * 0.5F);
				this.fragSprite.setScale(1.25F - this.explodeProgress * 0.25F, 3.0F - this.explodeProgress * 2.0F);
			}
			this.fragSprite.draw(batch);
			// An alpha of 1 - explodeProgress fades the body out, reaching zero when the squash
			// ends.
			this.bodySprite.draw(batch, 1.0f - explodeProgress);
		} else {
			float wobble = MathUtils.sin(CowController.cannonWidth * 3.0F + this.wobblePhase);
			this.body.draw(this.bodySprite);
			// wobble is in -1..1, so the rotation and origin are only nudged slightly around what
			// body.draw set.
			this.bodySprite.setRotation(this.bodySprite.rotation - wobble);
			this.bodySprite.setOrigin(this.bodySprite.getWidth() / 2.0F - 0.05F * wobble, wobble * 0.1f + this.bodySprite.getHeight() / 2.0F);
			this.bodySprite.draw(batch);
		}
	}
	@Override
	public void onHit(Obstacle other) {
		this.triggered = true;
		this.explodeProgress = 0.0F;
		this.body.drawOffset(this.fragSprite, 0.0F, -15.0f / 32);
	}
	@Override
	public void updateMovement(LevelSegmentManager levelSegments, float delta) {
		if (!this.triggered) {
			// Moves left 0.75 per unit of delta and follows the terrain height and lowerEdgeAt
			// value only while untriggered, so a hit bonedino stays where it was struck.
			float globalX = this.body.position.x - 0.75F * delta;
			World segment = levelSegments.segmentAt(globalX);
			float floorHeight = segment.terrain.heightAt(globalX) + 2.0F;
			this.body.setPositionAndRotation(globalX, floorHeight, segment.terrain.lowerEdgeAt(globalX));
		}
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
		return EntityType.TYPE_BONEDINO;
	}
}
