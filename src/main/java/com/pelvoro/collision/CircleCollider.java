package com.pelvoro.collision;

import com.brirerel.MeshActor;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;

/**
 * Circular hitbox that also places and rotates a sprite at its position.
 */
public final class CircleCollider implements Collidable {

	public Vector2 position = new Vector2();
	public float rotation = 0;
	public float radius = 0;
	public boolean active = true;

	public CircleCollider(float hitRadius) {
		radius = hitRadius;
	}
	
	private void applyRotation(Sprite batch) {
		batch.setRotation(rotation);
	}

	public Vector2 getBounds() {
		return position;
	}
	
	public void setPosition(float x, float y) {
		position.set(x, y);
	}
	
	public void setPositionAndRotation(float x, float y, float angle) {
		this.position.set(x, y);
		this.rotation = angle;
	}

	public void drawShadowTo(MeshActor shadow, float posX, float posY) {
		shadow.setPosition(position.x + posX, position.y + posY);
	}

	/**
	 * Position is set before rotation for every draw call.
	 */
	public void draw(Sprite batch) {
		drawCentered(batch);
		applyRotation(batch);
	}
	public void drawOffset(Sprite batch, float offsetX, float offsetY) {
		drawCenteredOffset(batch, offsetX, offsetY);
		applyRotation(batch);
	}

	public float getRadius() {
		return radius;
	}

	public void drawCentered(Sprite batch) {
		// Subtracts the two batch values from the hitbox position, so the sprite is placed
		// relative to its centre rather than its corner.
		batch.setPosition(
				position.x - batch.getOriginX(),
				position.y - batch.getOriginY());
	}

	public void drawCenteredOffset(Sprite batch, float offsetX, float offsetY) {
		batch.setPosition(
				position.x - batch.getOriginX() + offsetX, 
				position.y - batch.getOriginY() + offsetY);
	}

	public boolean collidesWith(Collidable collidable) {
		// Circles overlap when the centre distance is less than the sum of the radii. Touching
		// exactly does not count.
		float dist = collidable.getBounds().dst(position);
		return dist < radius + collidable.getRadius();
	}

	public void setActive(boolean value) {
		active = value;
	}
	public boolean isActive() {
		return active;
	}
}
