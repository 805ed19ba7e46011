/*
 * Hitbox contract: an active flag, a centre, a radius and a pairwise overlap test.
 */
package com.pelvoro.collision;

import com.badlogic.gdx.math.Vector2;

public interface Collidable {

	boolean isActive();
	void setActive(boolean value);

	Vector2 getBounds();
	float getRadius();

	boolean collidesWith(Collidable collidable);
}
