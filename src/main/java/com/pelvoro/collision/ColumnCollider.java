/*
 * Collidable shaped as a 2-wide, 20-tall column centred on setPosition's x, reporting radius 0.
 */
package com.pelvoro.collision;

import com.badlogic.gdx.math.Vector2;

public final class ColumnCollider implements Collidable {

	private Vector2 position = new Vector2();
	private float minX = 0; 
	private float maxX = 0;
	public boolean active;
	
	private float width = 2;
	private float height = 20;

	public Vector2 getBounds() {
		return position;
	}
	public void setPosition(float px, float py) {
		// The span is only set here: at x 10 it covers 9 to 11.
		minX = px - width/2;
		maxX = px + width/2;
		position.set(px, py);
	}
	public float getRadius() {
		return 0;
	}
	public void setActive(boolean value) {
		active = value;
	}
	public boolean isActive() {
		return active;
	}

	public boolean collidesWith(Collidable collidable) {
		Vector2 pos = collidable.getBounds();
		// Hits when the other circle's x span overlaps the column and its centre lies below
		// position.y plus 20; no lower bound is checked.
		return !(pos.x + collidable.getRadius() < minX 
				|| pos.x - collidable.getRadius() > maxX)
				&& pos.y < position.y + height;
	}
}
