package com.pelvoro.level;

/**
 * One row of a level as the builders lay it out: the terrain shape from the left height y to the
 * right height, the spline width and its three bumps, the noise roughness and whether the row has
 * water, plus the objects as (type ordinal, column, row) triples.
 */
final class Entity {
	float y;
	float height;
	float length;
	float leftOffset;
	float middleOffset;
	float rightOffset;
	float roughness;
	boolean hasWater;

	int count;
	/**
	 * Room for 128 objects at three ints each, 384 ints in all.
	 */
	int[] data = new int[128 * 3];
}
