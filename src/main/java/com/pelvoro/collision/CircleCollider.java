/*
 * Circle hitbox that stores a centre, a radius and a rotation, and uses that centre to place
 * sprites and a shadow mesh. Callers move it with setPosition or setPositionAndRotation, then call
 * draw or drawOffset, which place the sprite by its origin and copy the rotation onto it. The
 * collision test compares the distance between centres with the sum of both radii, using whatever
 * radius the other Collidable reports.
 */
package com.pelvoro.collision;

import com.brirerel.MeshActor;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;

public final class CircleCollider implements Collidable {

	public Vector2 position = new Vector2();
	public float rotation = 0;
	public float radius = 0;
	/**
	 * New circles start active, unlike the other colliders shown, whose flag defaults to false.
	 */
	public boolean active = true;

	public CircleCollider(float hitRadius) {
		radius = hitRadius;
	}
	
	private void applyRotation(Sprite sprite) {
		sprite.setRotation(rotation);
	}

	public Vector2 getBounds() {
		return position;
	}
	
	public void setPosition(float x, float y) {
		position.set(x, y);
	}
	
	/**
	 * Only this setter changes rotation, and draw and drawOffset apply the stored angle to the
	 * sprite.
	 */
	public void setPositionAndRotation(float x, float y, float angle) {
		this.position.set(x, y);
		this.rotation = angle;
	}

	public void drawShadowTo(MeshActor shadow, float posX, float posY) {
		// The shadow is offset from the hitbox centre, not from the sprite origin.
		shadow.setPosition(position.x + posX, position.y + posY);
	}

	public void draw(Sprite sprite) {
		drawCentered(sprite);
		applyRotation(sprite);
	}
	public void drawOffset(Sprite sprite, float offsetX, float offsetY) {
		drawCenteredOffset(sprite, offsetX, offsetY);
		applyRotation(sprite);
	}

	public float getRadius() {
		return radius;
	}

	public void drawCentered(Sprite sprite) {
		// Subtracts the sprite's origin from the hitbox position, so the sprite is placed
		// relative to its centre rather than its corner.
		sprite.setPosition(
				position.x - sprite.getOriginX(),
				position.y - sprite.getOriginY());
	}

	public void drawCenteredOffset(Sprite sprite, float offsetX, float offsetY) {
		sprite.setPosition(
				position.x - sprite.getOriginX() + offsetX, 
				position.y - sprite.getOriginY() + offsetY);
	}

	public boolean collidesWith(Collidable collidable) {
		// The test uses strict less-than, so circles that only touch do not collide: radii 2 and 3
		// with centres 5 apart give false.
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
