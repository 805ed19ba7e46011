package com.pelvoro.level;

/**
 * The middle-row kinds of {@link ObstacleLevel}. The last three have water and are only drawn
 * when mirrored, so the order matters.
 */
enum TerrainType {
	TERRAIN_ORDINARY,
	TERRAIN_SNAKEPITS,
	TERRAIN_RIVER,
	/**
	 * Reordering changes every later ordinal() value and so which kinds come last.
	 */
	TERRAIN_LAKES,
	TERRAIN_SWAMP,
	TERRAIN_ICY_PONDS
}
