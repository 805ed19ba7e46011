/*
 * Obstacle that also moves itself each step against the level's segments.
 */
package com.pelvoro.entity;

import com.pelvoro.level.LevelSegmentManager;

public interface Actor extends Obstacle {
	public void updateMovement(LevelSegmentManager container, float deltaTime);
}
