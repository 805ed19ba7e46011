/*
 * Collidable that hits when the other circle's x span overlaps the band minY to maxY and its lower
 * edge, plus one, lies below position.y.
 */
package com.pelvoro.collision;

import com.badlogic.gdx.math.Vector2;

public final class BoundedCollider implements Collidable {

	public Vector2 position = new Vector2();
	public float radius = 0;
	public float minY = 0;
	public float maxY = 0;
	public boolean active;

	public Vector2 getBounds() {
		return position;
	}

	public float getRadius() {
		return radius;
	}
	public void setActive(boolean value) {
		active = value;
	}
	public boolean isActive() {
		return active;
	}

	public boolean collidesWith(Collidable collidable) {
		Vector2 pos = collidable.getBounds();
		// Despite their names, minY and maxY bound the x coordinate here; for example, a radius-1
		// circle at x 5 spans 4 to 6 and so overlaps a band of 6 to 9.
		return !(pos.x + collidable.getRadius() < minY || pos.x - collidable.getRadius() > maxY)
				&& pos.y - collidable.getRadius() + 1 < position.y;
	}
}
