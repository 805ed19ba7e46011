package com.pelvoro.level;

/**
 * The middle-row kinds of {@link DefaultSegmentFactory}. The last three have water and are only
 * drawn when mirrored, so the order matters.
 */
enum SegmentType {
	STARS,
	BIRDS,
	CANNONS,
	/**
	 * Reordering changes every later ordinal() value and so which kinds come last.
	 */
	FISH_POND,
	CANNON_POND,
	POND
}
