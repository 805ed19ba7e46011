package com.pelvoro.entity;

/**
 * The poses of the cow, held in {@link AbstractCow#setState(int)}'s int state; none is 0, so the
 * first setState always takes effect.
 * <p>
 * Names that other classes set are the same pose: the cow rolls normally (NORMAL), flies only by
 * helicopter (ACTIVE, FLYING), vanishes into a cannon (IN_CANNON) and finishes at the exit
 * (EXITING).
 */
public final class CowPose {

	/**
	 * Values 1 to 6 are all distinct; the aliases below only reuse them.
	 */
	public static final int ROLLING = 1;
	public static final int HELICOPTER = 2;
	public static final int BUBBLE = 3;
	public static final int VANISHING = 4;
	public static final int FINISHED = 5;
	public static final int DEAD = 6;

	/**
	 * An alias equals its base value, so a switch may list only one of them, and comparing with
	 * either matches the same pose.
	 */
	public static final int NORMAL = ROLLING;
	public static final int ACTIVE = HELICOPTER;
	public static final int FLYING = HELICOPTER;
	public static final int IN_CANNON = VANISHING;
	public static final int EXITING = FINISHED;

	private CowPose() {
	}
}
