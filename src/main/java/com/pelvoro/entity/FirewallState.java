package com.pelvoro.entity;

/**
 * The states of a {@link Firewall}: waiting, attached to what hit it first, and released by a
 * later hit.
 */
final class FirewallState {
	/**
	 * IDLE is 0, the value an int field holds before any assignment.
	 */
	static final int IDLE = 0;
	static final int ATTACHED = 1;
	static final int RELEASED = 2;

	private FirewallState() {
	}
}
