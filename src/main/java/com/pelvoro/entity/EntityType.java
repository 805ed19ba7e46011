package com.pelvoro.entity;

import com.app.view.Node;

/**
 * <b>{@link EntityType}</b><br>
 * <i> Defines a unique identifier for each entity the player can encounter.</i>
 *
 */

public enum EntityType implements Node 
{
	/**
	 * Order is the declaration order of the keys; code using ordinal() depends on it.
	 */
	TYPE_WATER,
	TYPE_COW,
	TYPE_MOLEHILL,
	TYPE_ANGRY_MOLE,
	TYPE_ROCK,
	TYPE_PLANT,
	TYPE_HEDGEHOG,
	TYPE_WOODPECKER,
	TYPE_BLUEBIRD,
	TYPE_STAR,
	TYPE_MEGA_STAR,
	TYPE_FLAG,
	TYPE_BUBBLIFIER,
	TYPE_STRAW_BALE,
	TYPE_CANNON,
	TYPE_SPOTLIGHT,
	TYPE_SPECTATOR,
	TYPE_FISH,
	TYPE_SNAIL,
	TYPE_SIGN,
	TYPE_EXIT,
	TYPE_INFO,
	TYPE_FIREBALL,
	TYPE_FIREWALL,
	TYPE_VOLCANO_VENT,
	/**
	 * Bubblifier instances report TYPE_VOLCANO_VENT rather than this value.
	 */
	TYPE_BONEDINO,
	TYPE_BONEFISH,
	TYPE_GEM,
	TYPE_FALLING_ROCK,
	TYPE_SNOWMAN,
	TYPE_GIFT
}
