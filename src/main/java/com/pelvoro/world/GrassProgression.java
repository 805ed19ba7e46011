/*
 * Supplies the snow biome's level curve and unlock schedule to Progression. Progression holds the
 * score, level and pending level-ups, and calls findLevel and getThreshold from its constructor
 * and from addScore. isUnlocked, isWaterUnlocked and getBonusCount read the inherited level to
 * configure segment generation. The icon, title, name and hint methods feed the dialog that
 * Level.tryUnlock opens after a level-up.
 */
package com.pelvoro.world;

import com.app.repository.Repository;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.pelvoro.score.AchievementManager;
import com.pelvoro.entity.EntityType;

/** Provides progression control specific for grass level. */

public final class GrassProgression extends Progression {

	
	/** Creates a new progression controller for grass level.
	 * @param achievements save data manager
	 * @param assets resource manager
	 */
	public GrassProgression(AchievementManager achievements, Repository assets) {
		
		// The base constructor loads the saved score for this biome and calls the findLevel and
		// getThreshold overrides below during construction.
		super(achievements, Biome.GRASS, assets);
	}
	
	
	
	@Override
	protected final int findLevel(int score) {
		
		// Counts upward from level 1 while the next threshold is reached; a score of 5200 passes
		// 400, 1500, 3000 and 5000 but not 7500, giving level 5, and any score below 400 stays at
		// level 1.
		int level = 1;
		
		// Advance while the next level threshold is reached
		while (getThreshold(level+1) <= score) {
			level++;
		}
		
		return level;
	}
	
	@Override
	protected final int getThreshold(int level) {
		
		// Past level 11 each level costs a flat 10000 more, so level 12 starts at 35000 and level
		// 13 at 45000.
		switch (level) {
		
			case 1: return 0;
			case 2: return 400;
			case 3: return 1500;
			case 4: return 3000;
			case 5: return 5000;
			case 6: return 7500;
			case 7: return 10500;
			case 8: return 14000;
			case 9: return 18000;
			case 10: return 22500;
			case 11: return 27500;
			
			default: return 35000 + (level - 12) * 10000;
		}
	}

	
	
	@Override
	public final boolean isUnlocked(EntityType type) {
		
		// Return true for types unlockable at specified level
		switch (type) {
		// The unlock levels match those getUnlockIcon and getUnlockName report for the same
		// entity; any type not listed is available from level 1.
		case TYPE_BLUEBIRD: return level >= 2;
		case TYPE_WOODPECKER: return level >= 9;
		case TYPE_SNAIL: return level >= 3;
		case TYPE_STRAW_BALE: return level >= 5;
		case TYPE_HEDGEHOG: return level >= 6;
		case TYPE_BUBBLIFIER: return level >= 7;
		case TYPE_CANNON: return level >= 8;
		case TYPE_ANGRY_MOLE: return level >= 11;
		case TYPE_FISH: return level >= 10;
		default: return true;
		}
	}
	
	@Override
	public final boolean isWaterUnlocked() {
		return level >= 4;
	}
	
	@Override
	public final int getBonusCount() {
		
		// Return bonus object count for each level
		switch (level) {
		
			// Every level from 6 upward gets 14 bonus objects.
			case 1: return 4;
			case 2: return 6;
			case 3: return 8;
			case 4: return 10;
			case 5: return 12;	
			default: return 14;
		}
	}
	
	@Override
	public final TextureAtlas.AtlasRegion getUnlockIcon(int level) {
		
		// Return unlock icon for each level
		String img = "";
		
		switch (level) {
		
			case 2: img = "unlock_bluebird"; break;
			case 3: img = "unlock_snail"; break;
			case 4: img = "unlock_water"; break;
			case 5: img = "unlock_straw_bale"; break;
			case 6: img = "unlock_hedgehog"; break;
			case 7: img = "unlock_bubblifier"; break;
			case 8: img = "unlock_cannon"; break;
			case 9: img = "unlock_woodpecker"; break;
			case 10: img = "unlock_fish"; break;
			case 11: img = "unlock_angry_mole"; break;
			case 12: img = "unlock_max_level"; break;
		}
		
		// Levels outside 2 to 12 give null, and Level.tryUnlock opens its dialog only for a
		// non-null icon, so level-ups beyond 12 show nothing.
		return (img == "") ? null : menuAtlas.findRegion(img);
	}
	
	@Override
	public final String getUnlockTitle(int level) {
		
		// Return unlock title for each level
		switch (level) {
		
			case 2: case 6: case 9: case 11: return "New enemy unlocked";
			case 3: case 10: return "New inhabitant unlocked";
			case 12: return "Green Hill Champion";
		}
		
		// Levels 4, 5, 7 and 8 fall through to this generic title.
		return "New feature unlocked";
	}
	
	@Override
	public final String getUnlockName(int level) {
		
		// Return unlock name for each level
		switch (level) {

		case 2: return "Bluebird";
		case 3: return "Snail";
		case 4: return "Water Segments";
		case 5: return "Straw Bale";	
		case 6: return "Hedgehog";
		case 7: return "Bubblifier";
		case 8: return "Cannon";
		case 9: return "Woodpecker";
		case 10: return "Fish";
		case 11: return "Angry Mole";
		case 12: return "Unlocks completed!";
		}
		
		return "";
	}

	
	@Override
	public final String getHint(int unlockLevel) {
		
		// While the score is 100 or less the intro text wins and leveledUp is left set.
		if (score <= 100) {
			return "Press the screen to fly.\nCollect stars to gain points and strength.\nGood luck!";
		}
		else if (leveledUp) {
			
			// Clearing the flag that addScore sets lets each level-up produce its hint once; level
			// 10 has no case and returns the empty string after clearing.
			leveledUp = false;
			
			// Return hint for each unlock level
			switch (unlockLevel) {
		
				case 2: return "Do not let Bluebirds peck you!";
				case 3: return "Jump on Snails to get extra points!";
				case 4: return "Watch out - the Cow is unable to swim!";
				case 5: return "Use Straw Bales to jump without wasting energy.";
				case 6: return "Try not to land on a spiky Hedgehog.";
				case 7: return "Bubbles protect the Cow from enemies and water. Click to burst.";
				case 8: return "Jump into a Cannon to activate it. Click to launch Cow.";
				case 9: return "Woodpeckers are ready to explode. Better avoid them.";
				case 11: return "You have made the Mole angry. Dodge the balls he is throwing!";
			}
		}
		
		return "";
	}
}
