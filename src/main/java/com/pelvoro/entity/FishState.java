package com.pelvoro.entity;

/**
 * The states of a {@link BonefishEnemy}: waiting, leaping after the first hit, and done.
 */
final class FishState {
	/**
	 * IDLE is 0, which an unassigned int field already holds.
	 */
	static final int IDLE = 0;
	static final int JUMPING = 1;
	static final int DONE = 2;

	private FishState() {
	}
}
