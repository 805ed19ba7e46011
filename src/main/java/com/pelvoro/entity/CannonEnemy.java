/*
 * A ground cannon whose barrel rests at 10 degrees until hit, then recoils, pulses with a red tint
 * and sweeps its aim between 10 and 65 degrees. aimBarrel keeps the public aim unit vector and the
 * barrel rotation in step, both relative to the collider's rotation. setPosition is the only place
 * body.draw is applied to the barrel and mount, and it resets the firing state; draw afterwards
 * only scales, tints and rotates them.
 */
package com.pelvoro.entity;

import com.app.repository.Repository;
import com.app.view.Node;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.pelvoro.ParticleId;
import com.pelvoro.collision.Collidable;
import com.pelvoro.collision.CircleCollider;
import com.pelvoro.gameplay.CowController;

public final class CannonEnemy implements Obstacle {
	private float recoil;
	private float spinTime;
	public boolean firing = false;
	public Vector2 aim = new Vector2();
	public Sprite barrel;
	private Sprite mount;
	public ParticleEffect explosion;
	public CircleCollider body;
	public CannonEnemy(Repository repository, TextureAtlas atlas) {
		this.barrel = new Sprite(atlas.findRegion("cannon"));
		this.barrel.setSize(this.barrel.getWidth() / this.barrel.getHeight() * 4.0F, 4);
		// The origin sits half a height in from the left end and halfway up, so rotation pivots
		// the barrel about its base.
		this.barrel.setOrigin(this.barrel.getHeight() / 2, this.barrel.getHeight() / 2);
		this.mount = new Sprite(atlas.findRegion("cannon_mount"));
		this.mount.setSize(4, 4.0F / (this.mount.getWidth() / this.mount.getHeight()));
		this.mount.setOrigin(this.mount.getWidth() / 2, 2 + this.mount.getHeight() / 2);
		this.explosion = repository.createSprite(ParticleId.CANNON_LAUNCH_EXPLOSION, atlas);
		this.body = new CircleCollider(2);
	}
	private void aimBarrel(float angle) {
		angle += this.body.rotation;
		this.aim.set(1.0f, 0);
		// Vector2.rotate takes degrees, so aim becomes the unit direction the barrel points in.
		this.aim.rotate(angle);
		this.barrel.setRotation(angle);
	}
	@Override
	public EntityType getType() {
		return EntityType.TYPE_CANNON;
	}
	@Override
	public void setPosition(float x, float y, float rotation) {
		this.body.setPositionAndRotation(x, y + 1.3333334f, rotation);
		this.body.draw(this.barrel);
		this.barrel.setColor(1.0F, 1.0F, 1.0F, 1.0F);
		this.body.draw(this.mount);
		this.recoil = 0.0F;
		this.firing = false;
		aimBarrel(10);
	}
	@Override
	public void draw(SpriteBatch batch, float delta) {
		// Recoil falls by 4 per unit of delta, so a hit's scale of 1.3 eases back to 1 once delta
		// totals 0.25.
		recoil = Math.max(0, recoil - 4 * delta);
		barrel.setScale(1.0f + recoil * 0.3f);
		if (this.firing) {
			// At full recoil c is 1; once recoil settles, c pulses between 0.8 and 1, dimming
			// green and blue to give a red glow.
			float c = recoil + (1.0F - recoil) * (0.9F + 0.1F * MathUtils.sin(3.0F * CowController.cannonWidth));
			this.barrel.setColor(1.0F, c, c, 1.0F);
			this.barrel.setScale(barrel.scaleX + 0.02f * MathUtils.sin(12.5F * CowController.cannonWidth) * (1.0F - recoil));
			if (this.recoil <= 0.0F) {
				// Once the recoil has settled, sweep the barrel between 10 and 65 degrees
				this.spinTime += delta * 1.5F;
				// Example: spinTime 0 gives 10 degrees, and spinTime pi gives 0.5 + 0.5 = 1, so 65
				// degrees.
				aimBarrel(10.0F + (0.5F - MathUtils.cos(this.spinTime) / 2.0F) * 55.0F);
			}
		}
		barrel.draw(batch);
		this.mount.draw(batch);
		this.explosion.draw(batch, delta);
	}
	@Override
	public void onHit(Obstacle other) {
		this.recoil = 1.0F;
		this.firing = true;
		this.spinTime = 0.0F;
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
		return EntityType.TYPE_CANNON;
	}
}
