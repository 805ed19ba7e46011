/*
 * Collidable marking a vertical line at position.x, with zero radius.
 */
package com.pelvoro.collision;

import com.badlogic.gdx.math.Vector2;

public final class ScrollEdgeCollider implements Collidable {

	public Vector2 position = new Vector2();
	private boolean active;

	public Vector2 getBounds() {
		return position;
	}

	public void setPosition(float px, float py) {
		position.set(px, py);
	}

	public float getRadius() {
		return 0;
	}

	public boolean collidesWith(Collidable collidable) {
		// Hits once any part of the other circle is right of the line, whatever the y: a radius-2
		// circle at x 9 passes an edge at 10.
		return collidable.getBounds().x + collidable.getRadius() > position.x;
	}

	public void setActive(boolean value) {
		active = value;
	}
	public boolean isActive() {
		return active;
	}
}
