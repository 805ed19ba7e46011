package com.pelvoro.entity;

/**
 * The placement layers an {@link Obstacle} reports from getLayer(), 1-based; the level places
 * each object by its layer (see com.pelvoro.level.LayerTypeMap).
 */
public final class Layer {
	public static final int DEFAULT = 1;
	public static final int MAIN = 2;
	public static final int GROUND = 3;
	public static final int LOWER = 4;
	public static final int BACK = 5;
	public static final int UPPER = 6;
	public static final int FLYING = 7;
	public static final int FRONT = 8;
	public static final int MIDDLE = 9;
	public static final int JUMPING = 10;

	/**
	 * A new array on each call, so callers may change it; its length, 10, sizes LayerTypeMap's
	 * table.
	 */
	public static int[] values() {
		return new int[] { DEFAULT, MAIN, GROUND, LOWER, BACK, UPPER, FLYING, FRONT, MIDDLE, JUMPING };
	}

	private Layer() {
	}
}
