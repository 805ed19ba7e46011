package com.pelvoro.world;

/** Provides an enumeration of biome types. */

public enum Biome {

	GRASS,
	SNOW,
	VOLCANO;
}
