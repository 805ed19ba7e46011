/*
 * Runs a ground enemy through two states. setPosition resets the sprites, collider and timers to
 * IDLE. The first onHit switches to THROWING and shrinks the circle collider to the projectile's
 * size at the projectile's spot. From then on, updateMovement flies the collider along an arc
 * while draw swings the arm, then sinks and fades the mole. One collider serves both the idle mole
 * (radius 30) and the thrown projectile.
 */
package com.pelvoro.entity;

import com.app.view.Node;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.pelvoro.collision.CircleCollider;
import com.pelvoro.collision.Collidable;
import com.pelvoro.level.LevelSegmentManager;

/**
 * <b>{@link Mole}</b><br>
 * <i> Ground-based obstacle that swings its arm and throws a projectile
 * when it is hit.</i>
 *
 */

public final class Mole implements Actor
{
	private float fallSpeed;
	private float armTimer;
	private int state;
	private Sprite moleSprite, handSprite, projectileSprite;
	private CircleCollider body;

	public Mole(TextureAtlas atlas) {
		moleSprite = new Sprite(atlas.findRegion("mole"));
		moleSprite.setSize(1.75f, 1.75f / (moleSprite.getWidth() / moleSprite.getHeight()));
		moleSprite.setOrigin(moleSprite.getWidth() / 2, moleSprite.getHeight() / 2);

		handSprite = new Sprite(atlas.findRegion("mole_hand"));
		handSprite.setSize(0.875f, 0.875f);
		// A negative origin Y puts the pivot below the hand sprite, so rotation swings the hand
		// around a point under it.
		handSprite.setOrigin(handSprite.getWidth() / 2, -handSprite.getHeight() / 2);

		projectileSprite = new Sprite(atlas.findRegion("mole_projectile"));
		projectileSprite.setSize(0.875f, 0.875f);
		projectileSprite.setOrigin(projectileSprite.getWidth() / 2, projectileSprite.getHeight() / 2);

		body = new CircleCollider(30);
	}
	
	@Override
	public EntityType getType() {
		return EntityType.TYPE_ANGRY_MOLE;
	}

	@Override
	public final void setPosition(float x, float y, float angle) {
		body.setPositionAndRotation(x, y, angle);
		body.drawCenteredOffset(moleSprite, -0.25f * 1.75f, 0.25f * 1.75f);
		
		body.drawCenteredOffset(handSprite, -0.25f * 1.75f, 0);
		handSprite.setRotation(0);
		
		body.drawCenteredOffset(projectileSprite, -0.25f * 1.75f, handSprite.getHeight());
		// Restores the idle radius, because onHit shrinks it to 0.4375 for the projectile.
		body.radius = 30;

		moleSprite.setColor(1, 1, 1, 1);
		handSprite.setColor(1, 1, 1, 1);

		state = MoleState.IDLE;
		armTimer = 0;
		fallSpeed = 11;
	}

	@Override
	public void draw(SpriteBatch batch, float delta) {
		if (state == MoleState.THROWING) {
			// armTimer grows at 3 per second. The arm rotates until 0.5 (90 degrees), holds until
			// 1, and then fades with alpha 2 - armTimer. It is fully transparent at 2, about 0.67
			// s after the throw.
			armTimer += 3 * delta;

			// Swing the mole's arm
			if (armTimer < 0.5f) {
				handSprite.setRotation(armTimer * 180f);
			}
			// Sink and fade out the mole once the swing is over
			else if (armTimer > 1) {
				moleSprite.setPosition(moleSprite.getX(), moleSprite.getY() - delta * 2);
				moleSprite.setColor(1, 1, 1, Math.max(0, 2 - armTimer));
				
				handSprite.setPosition(handSprite.getX(), handSprite.getY() - delta * 2);
				handSprite.setColor(1, 1, 1, Math.max(0, 2 - armTimer));
			}
		}

		moleSprite.draw(batch);
		if (state != MoleState.IDLE) {
			projectileSprite.draw(batch);
		}
		handSprite.draw(batch);
	}

	@Override
	public final void onHit(Obstacle other) {
		if (state == MoleState.IDLE) {
			state = MoleState.THROWING;
			body.setPosition(projectileSprite.getX(), projectileSprite.getY());
			body.radius = 0.25f * 1.75f;
			body.active = true;
		}
		else {
			// A hit while already throwing returns to IDLE, which stops the arc and hides the
			// projectile. The shrunken radius stays until the next setPosition.
			state = MoleState.IDLE;
		}
	}

	@Override
	public void updateMovement(LevelSegmentManager segments, float delta) {
		if (state == MoleState.THROWING) {
			// Vertical speed starts at 11 and drops by 10 per second, while x moves left at 11 per
			// second. The path is a parabola that peaks after 1.1 s.
			fallSpeed -= 10 * delta;
			body.setPosition(
				body.position.x - 11 * delta,
				body.position.y + fallSpeed * delta);

			body.drawCentered(projectileSprite);
		}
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
		return EntityType.TYPE_ANGRY_MOLE;
	}
}
