/*
 * Volcano progression rules: score thresholds map to a level, and that level decides the bonus
 * count, which entity types and water are unlocked, and the icon, title, name and hint shown for
 * each unlock. findLevel walks getThreshold upward from level 1. The other methods switch on the
 * inherited level field or on a level argument.
 */
package com.pelvoro.world;

import com.app.repository.Repository;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.pelvoro.score.AchievementManager;
import com.pelvoro.entity.EntityType;

public final class VolcanoUnlocks extends Progression {

	public VolcanoUnlocks(AchievementManager achievements, Repository repository) {
		super(achievements, Biome.VOLCANO, repository);
	}

	@Override
	public int getBonusCount() {
		// Two more bonuses per level from 4 at level 1; any other level, including 0 or anything
		// above 5, gives 14.
		switch (level) {
			case 1:  return 4;
			case 2:  return 6;
			case 3:  return 8;
			case 4:  return 10;
			case 5:  return 12;
			default: return 14;
		}
	}

	@Override
	protected int getThreshold(int level) {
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
			// Past level 11 each level needs 10000 more: level 12 needs 35000 and level 13 needs
			// 45000.
			default: return 35000 + (level - 12)*10000;
		}
	}

	@Override
	public boolean isUnlocked(EntityType type) {
		switch (type) {
			case TYPE_GEM:
				return level >= 3;
			case TYPE_CANNON:
				return level >= 7;
			case TYPE_FIREBALL:
				return level >= 2;
			case TYPE_BONEFISH:
				return level >= 6;
			case TYPE_BONEDINO:
				return level >= 5;
			case TYPE_VOLCANO_VENT:
				return level >= 8;
			case TYPE_FIREWALL:
				return level >= 9;
			case TYPE_FALLING_ROCK:
				return level >= 10;
			default:
				// Types not listed, such as rock, plant or star, are available from level 1.
				return true;
		}
	}

	@Override
	protected int findLevel(int score) {
		int level = 1;
		// Stops at the last level whose threshold the score reaches: 1600 passes 400 and 1500 but
		// not 3000, giving level 3; a score below 400 stays at level 1.
		while (getThreshold(level + 1) <= score)
			level++;
		return level;
	}

	@Override
	public boolean isWaterUnlocked() {
		// This matches the lava entry at level 4 in the unlock texts.
		return level >= 4;
	}

	@Override
	public TextureAtlas.AtlasRegion getUnlockIcon(int level) {
		String icon = "";
		switch (level) {
			case 2:
				icon = "unlock_fireball";
				break;
			case 3:
				icon = "unlock_gems";
				break;
			case 4:
				icon = "unlock_lava";
				break;
			case 5:
				icon = "unlock_bonedino";
				break;
			case 6:
				icon = "unlock_bonefish";
				break;
			case 7:
				icon = "unlock_cannon";
				break;
			case 8:
				icon = "unlock_vent";
				break;
			case 9:
				icon = "unlock_firewall";
				break;
			case 10:
				icon = "unlock_fallingrock";
				break;
			case 11:
				icon = "unlock_max_level";
				break;
		}
		// Levels without an icon, such as 1 or 12, keep the empty string and return null instead
		// of a region.
		return (icon == "" ? null : menuAtlas.findRegion(icon));
	}

	@Override
	public String getUnlockTitle(int level) {
		switch (level) {
			// Level 12's title has no icon or name; any level not listed gets the default title.
			case 2: case 6: case 9: case 10:
				return "New enemy unlocked";
			case 5:
				return "New inhabitant unlocked";
			case 12:
				return "Volcano Champion";
			default:
				return "New feature unlocked";
		}
	}

	@Override
	public String getUnlockName(int level) {
		String name = "";
		switch (level) {
			case 2:
				name = "Fireball"; break;
			case 3:
				name = "Gems"; break;
			case 4:
				name = "Lava Segments"; break;
			case 5:
				name = "Bonedino"; break;
			case 6:
				name = "Bonefish"; break;
			case 7:
				name = "Cannon"; break;
			case 8:
				name = "Volcano"; break;
			case 9:
				name = "Firewall"; break;
			case 10:
				name = "Falling Rock"; break;
			case 11:
				name = "Unlocks completed!"; break;
		}
		// Unlisted levels give an empty name.
		return name;
	}

	@Override
	public String getHint(int level) {
		// At a score of 100 or below this returns before leveledUp is read, so the flag stays set
		// and the unlock hint shows once the score passes 100.
		if (score <= 100) {
			return "Press the screen to fly.\nStay away from burning objects!";
		} else if (leveledUp) {
			// The flag is cleared on first read, so each unlock hint shows once; levels without
			// text, such as 11, still clear it and return an empty string.
			leveledUp = false;
			switch (level) {
				case 2:
					return "The cow is not too fond of flying Fireballs.";
				case 3:
					return "Collect Gems to get extra points and energy!";
				case 4:
					return "Stay away from Lava Lakes!";
				case 5:
					return "Jump on Bone Dinos to get extra points!";
				case 6:
					return "Watch out for Bone Fish jumping out of Lava Lakes!";
				case 7:
					return "Jump into a Cannon to activate it. Click to launch Cow.";
				case 8:
					return "Use Volcano Vents to rise without wasting energy.";
				case 9:
					return "Firewalls will follow you up and down. Keep your distance!";
				case 10:
					return "Do not let Rocks falling out of the sky hit the Cow!";
			}
		}
		return "";
	}
}
