/*
 * A flying enemy that travels left at its own height and lifts to stay 8 units above any terrain
 * that rises past it, with a bobbing body and a flapping wing. setPosition resets speed, bob rate
 * and sprite region so the same instance can be placed again. onHit switches it to a faster, angry
 * state until the next placement. updateMovement writes the collider's position and rotation, and
 * draw then applies that collider to both sprites through drawOffset.
 */
package com.pelvoro.entity;

import com.app.math.MathHelper;
import com.app.view.Node;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.pelvoro.collision.Collidable;
import com.pelvoro.collision.CircleCollider;
import com.pelvoro.gameplay.CowController;
import com.pelvoro.level.LevelSegmentManager;
import com.pelvoro.level.World;

public final class BluebirdEnemy implements Actor {
	private float speed = 4;
	private float baseY = 0;
	private float speedScale = 1;
	/**
	 * Random start phase in 0..5, so birds placed together do not bob in step.
	 */
	private float bobPhase = MathUtils.random(0, 5);
	private TextureRegion flySprite;
	private TextureRegion angrySprite;
	private Sprite bodySprite;
	private Sprite wingSprite;
	private CircleCollider body;
	public BluebirdEnemy(TextureAtlas atlas) {
		this.flySprite = atlas.findRegion("bluebird_fly");
		this.angrySprite = atlas.findRegion("bluebird_angry");
		this.bodySprite = new Sprite(this.flySprite);
		this.bodySprite.setSize(3, 3);
		this.bodySprite.setOrigin(this.bodySprite.getWidth() / 2, this.bodySprite.getHeight() / 2);
		this.wingSprite = new Sprite(atlas.findRegion("bluebird_wing"));
		// The wing is 1.5 tall and keeps its region's aspect ratio; the origin one fifth up its
		// height is the pivot for the flap scaling in draw.
		this.wingSprite.setSize(this.wingSprite.getWidth() / this.wingSprite.getHeight() * 1.5f, 1.5f);
		this.wingSprite.setOrigin(this.wingSprite.getWidth() / 2, this.wingSprite.getHeight() / 5);
		this.body = new CircleCollider(this.bodySprite.getWidth() / 3);
	}
	@Override
	public EntityType getType() {
		return EntityType.TYPE_BLUEBIRD;
	}
	@Override
	public void setPosition(float x, float y, float rotation) {
		this.body.setPositionAndRotation(x, y, 0.0F);
		this.baseY = y;
		this.speed = 4.0F;
		this.speedScale = 1.0F;
		this.bodySprite.setRegion(this.flySprite);
	}
	@Override
	public void draw(SpriteBatch batch, float delta) {
		// s lies in -1..1, and speedScale multiplies how fast the phase term changes, so the angry
		// state bobs and flaps three times as fast.
		float s = MathUtils.sin(CowController.cannonWidth * 5.0F * this.speedScale + this.bobPhase);
		this.body.drawOffset(this.bodySprite, 0.0F, 0.2f * s);
		this.body.drawOffset(this.wingSprite, 0.1F, 0.2f * s);
		this.bodySprite.draw(batch);
		// A Y scale swinging between 1 and -1 mirrors the wing about its origin, which reads as a
		// flap.
		this.wingSprite.setScale(1.0F, s * 1.0f);
		this.wingSprite.draw(batch);
	}
	@Override
	public void onHit(Obstacle other) {
		this.speed = 12.0F;
		this.speedScale = 3.0F;
		this.bodySprite.setRegion(this.angrySprite);
	}
	@Override
	public void updateMovement(LevelSegmentManager levelSegments, float delta) {
		Vector2 v = this.body.position;
		v.x -= this.speed * delta;
		World segment = levelSegments.segmentAt(v.x);
		// Stay above the terrain and tilt with it while it is higher than the cruising height
		float floorHeight = 8.0f + segment.terrain.clampedHeightAt(v.x);
		float rotation = 0.0F;
		// Example: a terrain height of 5 gives a floor of 13, so with baseY 10 the bird is lifted
		// to 13, and with baseY 15 it stays at 15.
		if (floorHeight > this.baseY) {
			v.y = floorHeight;
			rotation = segment.terrain.upperEdgeAt(v.x);
		} else {
			v.y = this.baseY;
		}
		// Eases 10% of the way toward the target per call, so the tilt is smoothed instead of
		// snapping in and out.
		this.body.rotation = MathHelper.lerp(this.body.rotation, rotation, 0.1F);
	}
	@Override
	public int getLayer() {
		return Layer.FLYING;
	}
	@Override
	public Collidable getHitbox() {
		return this.body;
	}
	@Override
	public Node getNode() {
		return EntityType.TYPE_BLUEBIRD;
	}
}
