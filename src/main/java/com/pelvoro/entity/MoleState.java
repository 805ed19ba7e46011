package com.pelvoro.entity;

/**
 * The states of a {@link Mole}: waiting, or throwing after the first hit.
 */
final class MoleState {
	/**
	 * IDLE is 0, the default of an int field never assigned.
	 */
	static final int IDLE = 0;
	static final int THROWING = 1;

	private MoleState() {
	}
}
