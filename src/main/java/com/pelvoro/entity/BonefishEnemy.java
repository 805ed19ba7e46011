/*
 * A fish that idles until its first hit, then leaps in an arc above its base height that lasts
 * until delta totals 2, tilting as it goes, and lands back at the base. FishState values drive
 * both onHit and updateMovement. The collider starts with a radius of 12 and shrinks to half the
 * sprite width once the jump begins.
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

public final class BonefishEnemy implements Actor {
	private float baseY;
	private float jumpTime;
	private int state;
	private Sprite sprite;
	private CircleCollider body;
	public BonefishEnemy(TextureAtlas atlas) {
		this.sprite = new Sprite(atlas.findRegion("fish"));
		this.sprite.setSize(3.25F, 3.25F / (this.sprite.getWidth() / this.sprite.getHeight()));
		this.sprite.setOrigin(this.sprite.getWidth() / 2.0F, this.sprite.getHeight() / 2.0F);
		this.body = new CircleCollider(12.0F);
	}
	@Override
	public EntityType getType() {
		return EntityType.TYPE_BONEFISH;
	}
	@Override
	public void setPosition(float x, float y, float rotation) {
		// Starts up to 1.625 below y, but baseY keeps y itself, so the jump and the landing use
		// the height without the random offset.
		this.body.setPositionAndRotation(x, y - MathUtils.random(0, 3.25f / 2), 0.0F);
		this.body.radius = 12.0F;
		this.jumpTime = 0.0F;
		this.state = FishState.IDLE;
		this.baseY = y;
	}
	@Override
	public void draw(SpriteBatch batch, float delta) {
		// The bob phase includes the x position, so fish at different x are out of step.
		float wobble = MathUtils.sin(CowController.cannonWidth / 2 + this.body.position.x);
		this.body.drawOffset(this.sprite, 0.0F, 0.4f * wobble);
		this.sprite.draw(batch);
	}
	@Override
	public void onHit(Obstacle other) {
		if (this.state == FishState.IDLE) {
			this.state = FishState.JUMPING;
			this.body.radius = 3.25F / 2;
			this.body.active = true;
		} else {
			// A second hit marks DONE without stopping an arc in progress, because updateMovement
			// only checks for IDLE.
			this.state = FishState.DONE;
		}
	}
	@Override
	public void updateMovement(LevelSegmentManager levelSegments, float delta) {
		if (this.state != FishState.IDLE) {
			this.jumpTime += delta * 0.5F;
			if (this.jumpTime >= 1.0F) {
				this.state = FishState.DONE;
				this.body.rotation = 0.0F;
				this.body.setPosition(this.body.position.x, this.baseY);
			} else {
				// One full cosine period: rises to 15 units above the base and back down
				this.body.setPosition(this.body.position.x, this.baseY + 15.0F * (1.0F - MathUtils.cos(this.jumpTime * 2.0F * 3.1415927F)) / 2.0F);
				// Converts radians to degrees; at jumpTime 0.25 the fish is tilted -57.3 degrees,
				// and it is level again at the peak.
				this.body.rotation = -MathUtils.sin(this.jumpTime * 2.0f * 3.1415927f) * 57.295776F;
			}
		}
	}
	@Override
	public int getLayer() {
		return Layer.JUMPING;
	}
	@Override
	public Collidable getHitbox() {
		return this.body;
	}
	@Override
	public Node getNode() {
		return EntityType.TYPE_BONEFISH;
	}
}
