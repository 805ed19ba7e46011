/*
 * Builds the rows of a flag course as a LevelBuilder. createRow resets a preallocated slot, and
 * the start, middle and end hooks then set its height, offsets, roughness, length and water flag
 * and place entities on a column and row grid through addObject. Middle rows pick a random pattern
 * through PatternTypeMap, then always add firewalls, a bone dino and a falling rock.
 * scatterObstacles spreads plants, rocks and gems along the columns. A static toggle read by
 * fillRow makes flags and volcano vents alternate across all instances.
 */
package com.pelvoro.level;

import static com.pelvoro.entity.EntityType.*;

import com.app.view.EntitySpawner;
import com.badlogic.gdx.math.MathUtils;
import com.pelvoro.entity.EntityType;

public final class FlagPatternSpawner extends LevelBuilder {

	/**
	 * Static, so the flag and vent alternation is shared by every instance and is not reset when a
	 * new spawner is built.
	 */
	private static boolean useFlag = true;

	public FlagPatternSpawner(EntitySpawner entitySpawner) {
		super(entitySpawner);
	}

	@Override
	protected final boolean conflictsWith(EntityType type) {
		return (type == TYPE_PLANT)
			|| (type == TYPE_ROCK)
			|| (type == TYPE_GEM)
			|| (type == TYPE_FIREBALL)
			|| (type == TYPE_FIREWALL);
	}
	
	@Override
	protected final boolean allowsStacking(EntityType type) {
		return (type != TYPE_BONEDINO);
	}
	
	@Override
	protected final Entity createRow(LevelSegmentManager terrain, int index, float scrollx) {
		// Reuses the slot that LevelSegmentManager preallocated instead of allocating a new one,
		// so each field a later hook depends on is reset here: the entity count drops to 0 and
		// water is cleared. The scroll position is stored in y, which the water patterns later use
		// as their base height.
		Entity segment = terrain.slots[index];
		segment.y = scrollx;
		segment.count = 0;
		segment.hasWater = false;
		// Base row length. The start row triples it, several middle patterns multiply it again,
		// and the end row and pattern 1 set it back to this value. Pattern 6 keeps it as left
		// here.
		segment.length = 49.500004F;
		return segment;
	}

	@Override
	protected final void fillRow(Entity segment) {
		// alternates between a flag and a volcano vent on each call
		if (useFlag) {
			// Both the flag and the vent sit at column 29, row 0, the last column of the row.
			addObject(segment, TYPE_FLAG, 29, 0);
		} else {
			addObject(segment, TYPE_VOLCANO_VENT, 29, 0);
		}
		useFlag = !useFlag;
	}
	
	@Override
	protected final void addStartRow(Entity segment) {
		
		segment.height = 10.0F;
		// Gives a smooth start row: roughness is zero and the length is three base lengths.
		segment.leftOffset = MathUtils.random(3.0F, 4.0F);
		segment.middleOffset = MathUtils.random(0.0F, 1.0F);
		segment.rightOffset = MathUtils.random(3.0F, 4.0F);
		segment.roughness = 0.0F;
		segment.length *= 3.0F;

		// stars
		if (MathUtils.randomBoolean()) {
			// Places either two stars side by side in columns 14 and 16, or two stars stacked in
			// column 15 at rows 4 and 6.
			addObject(segment, TYPE_STAR, 14, 4);
			addObject(segment, TYPE_STAR, 16, 4);
		} else {
			addObject(segment, TYPE_STAR, 15, 4);
			addObject(segment, TYPE_STAR, 15, 6);			
		}
		
		// Plants get 20%, rocks 0% and gems 10% of the columns. See scatterObstacles for how each
		// draw is split.
		scatterObstacles(segment, 0.2F, 0.0F, 0.1F);
		
		// spotlights
		addObject(segment, TYPE_SPOTLIGHT, 11, 0);
		addObject(segment, TYPE_SIGN, 15, 0);
		addObject(segment, TYPE_SPOTLIGHT, 19, 0);
		
		// spectators
		if (MathUtils.randomBoolean())
			addObject(segment, TYPE_SPECTATOR, 30 - MathUtils.random(5, 8), 0);

		// fireballs
		addObject(segment, TYPE_FIREBALL, 30 - MathUtils.random(1, 10), MathUtils.random(4, 6));
		// Each 30 - random(1, 10) lands in columns 20 to 29. The second fireball is placed higher,
		// at rows 6 to 8 against rows 4 to 6.
		addObject(segment, TYPE_FIREBALL, 30 - MathUtils.random(1, 10), MathUtils.random(6, 8));
		
		// A level without a name gets no info marker.
		if (!"".equals(levelName)) {
			addObject(segment, TYPE_INFO, 28, 0);
		}
	}

	@Override
	protected final void addMiddleRow(Entity segment) {
		
		// pick random pattern; the last three patterns are only used when mirrored
		int lastPattern = PatternType.values().length - 1;
		// MathUtils.random(int) includes its upper bound. With n pattern values, an unmirrored
		// level draws ids 0 to n-4 and a mirrored one 0 to n-1. For example, n = 9 gives 0..5 or
		// 0..8.
		int numPatterns = !mirrored ? lastPattern - 3 : lastPattern;
		int patternId = MathUtils.random(numPatterns);
		// Pattern values are 1-based, hence the pattern - 1 below. A value whose map entry is 0
		// falls to default and gets only the hazards added after the switch.
		int pattern = PatternType.values()[patternId];

		switch (PatternTypeMap.patternOrdinals[pattern - 1]) {
		
			case 1:
			{
				segment.height = 10.0F + MathUtils.random(0.0F, 2.0F);
				segment.length = 49.500004F;

				// One amplitude is shared by all three offsets, so the row stays evenly shaped.
				float amplitude = MathUtils.random(0.5F, 1.0F);
				segment.rightOffset = amplitude;
				segment.middleOffset = amplitude;
				segment.leftOffset = amplitude;
				segment.roughness = MathUtils.random(0.25F, 1.0F);

				// stars
				if (MathUtils.randomBoolean()) {
					if (MathUtils.randomBoolean()) {
						addObject(segment, TYPE_MEGA_STAR, 10, 6);
						addObject(segment, TYPE_MEGA_STAR, 17, 6);
					}
					else {
						addObject(segment, TYPE_MEGA_STAR, 14, 6);
					}
					spawnStars(segment, MathUtils.random(4, 5), MathUtils.random(5, 6));
				}
				else {
					// sine wave star field
					spawnWavyStars(segment, 4, MathUtils.random(5, 6), 3.0F, 1.0F);
					addObject(segment, TYPE_MEGA_STAR, 9, 3);
					addObject(segment, TYPE_MEGA_STAR, 22, 5);
				}

				scatterObstacles(segment, 0.3F, 0.15F, 0.1F);
				// fireballs
				spawnObjects(segment, TYPE_FIREBALL, MathUtils.random(2, 3));
				
				break;
			}
		
			case 2:
			{
				// rough mountain
				
				segment.height = 10.0F + MathUtils.random(2.0F, 4.0F);
				segment.leftOffset = MathUtils.random(5.0F, 7.0F);
				segment.middleOffset = MathUtils.random(3.0F, 7.0F);
				segment.rightOffset = MathUtils.random(5.0F, 7.0F);
				segment.roughness = MathUtils.random(3.0F, 4.0F);
				segment.length *= 2.0F;
				
				// stars
				spawnStars(segment, MathUtils.random(4, 5), MathUtils.random(4, 5));
				// One mega star sits in column 14 at a random row from 6 to 10.
				addObject(segment, TYPE_MEGA_STAR, 14, MathUtils.random(6, 10));
				
				scatterObstacles(segment, 0.2F, 0.15F, 0.1F);
				// fireballs
				spawnObjects(segment, TYPE_FIREBALL, MathUtils.random(3, 5));
				break;
			}
			case 3:
			{
				segment.height = 10.0F + MathUtils.random(4.0F, 6.0F);
				segment.leftOffset = MathUtils.random(10.0F, 12.0F);
				segment.middleOffset = 5.0F + MathUtils.random(7.0F, 8.0F);
				segment.rightOffset = MathUtils.random(10.0F, 12.0F);
				segment.roughness = MathUtils.random(3.0F, 4.0F);
				// Unlike the fixed multipliers elsewhere, this length factor is a random float
				// between 4 and 5.
				segment.length *= MathUtils.random(4.0F, 5.0F);
				
				int platforms = MathUtils.random(2, 3);
				int platformSize = MathUtils.random(4, 6);
				spawnStars(segment, platformSize, platforms);
				
				if (MathUtils.randomBoolean()) {
					platformSize += 2;
					// The second star pass repeats the platform count with a size two larger, for
					// example 5 becomes 7.
					spawnStars(segment, platformSize, platforms);
				}
				
				scatterObstacles(segment, 0.1F, 0.2F, 0.1F);
				// fireballs
				spawnObjects(segment, TYPE_FIREBALL, MathUtils.random(3, 4));
				
				if (MathUtils.randomBoolean())
					addObject(segment, TYPE_VOLCANO_VENT, 15, 0);
				else
					addObject(segment, TYPE_CANNON, 15, 0);
				
				break;
			}
			
			case 4:
			{
				// bigger valley
				segment.height = segment.y + MathUtils.random(0.0F, 2.0F);
				// Height here starts from segment.y, the scroll position stored by createRow, not
				// from 10. Together with hasWater, these negative offsets make a water-filled
				// valley.
				segment.leftOffset = MathUtils.random(-13.0F, -10.0F);
				segment.middleOffset = MathUtils.random(-9.0F, -7.0F);
				segment.rightOffset = MathUtils.random(-13.0F, -10.0F);
				segment.roughness = MathUtils.random(3.0F, 4.0F);
				segment.hasWater = true;
				segment.length *= 4.0F;
				
				// stars
				if (MathUtils.randomBoolean())
					spawnStars(segment, MathUtils.random(2, 4), MathUtils.random(2, 3));
				else
					spawnWavyStars(segment, 3, MathUtils.random(3, 4), 2.0F, MathUtils.random(0.5F, 1.0F));
				
				scatterObstacles(segment, 0.0F, 0.3F, 0.0F);
				// fireballs
				spawnObjects(segment, TYPE_FIREBALL, MathUtils.random(2, 4));
				// bonefish
				int bonefishLocation = MathUtils.random(-6, 6) + 15;
				// The first bonefish lands in columns 9 to 21 (15 plus -6..6) and the second 2 to
				// 4 columns further right, for example 12 then 15. Each one is at row 0 or 1.
				addObject(segment, TYPE_BONEFISH, bonefishLocation, MathUtils.random(0, 1));
				addObject(segment, TYPE_BONEFISH, bonefishLocation + MathUtils.random(2, 4), MathUtils.random(0, 1));
				break;
			}
			
			case 5:
			{
				segment.height = segment.y + MathUtils.random(0.0F, 2.0F);
				segment.leftOffset = MathUtils.random(-12.0F, -9.0F);
				segment.middleOffset = MathUtils.random(2.0F, 4.0F);
				segment.rightOffset = MathUtils.random(-12.0F, -9.0F);
				segment.roughness = MathUtils.random(0.25F, 1.0F);
				segment.hasWater = true;
				segment.length *= 2.0F;
				
				// stars
				spawnStars(segment, MathUtils.random(3, 4), MathUtils.random(1, 3));

				scatterObstacles(segment, 0.0F, 0.2F, 0.05F);
				
				if (enabledTypes[TYPE_CANNON.ordinal()] || !MathUtils.randomBoolean())
					addObject(segment, TYPE_CANNON, 15, 0);
					
				// fireballs
				spawnObjects(segment, TYPE_FIREBALL, MathUtils.random(2, 3));
				
				// bonefish
				if (MathUtils.random(2) == 2)
					addObject(segment, TYPE_BONEFISH, MathUtils.random(-2, 0) + 7, 0);
				// random(2) yields 0, 1 or 2, so each bonefish appears with a one-in-three chance:
				// the first in columns 5 to 7, this one in columns 22 to 24.
				if (MathUtils.random(2) == 2)
					addObject(segment, TYPE_BONEFISH, MathUtils.random(0, 2) + 22, 0);
				
				break;
			}
			
			case 6:
			{
				// Builds shallow water: the offsets range only from -4 to -1, and the length keeps
				// the base value from createRow.
				segment.height = segment.y + MathUtils.random(0.0F, 2.0F);
				segment.leftOffset = MathUtils.random(-4.0F, -3.0F);
				segment.middleOffset = MathUtils.random(-2.0F, -1.0F);
				segment.rightOffset = MathUtils.random(-4.0F, -3.0F);
				segment.roughness = MathUtils.random(3.0F, 4.0F);
				segment.hasWater = true;
				
				// stars
				spawnStars(segment, MathUtils.random(3, 5), MathUtils.random(2, 3));
				scatterObstacles(segment, 0.0F, 0.15F, 0.05F);
				// fireballs
				spawnObjects(segment, TYPE_FIREBALL, MathUtils.random(1, 3));
				// Adds two volcano vents on top of the fireballs, unlike the single fixed vent or
				// cannon of pattern 3.
				spawnObjects(segment, TYPE_VOLCANO_VENT, 2);
				break;
			}
			
		default:
			break;
		}

		// hazards
		spawnObjects(segment, TYPE_FIREWALL, MathUtils.random(1, 2));
		// These hazards come after the switch, so every pattern, including an unmapped one, gets
		// one or two firewalls, one bone dino and one falling rock.
		spawnObjects(segment, TYPE_BONEDINO, 1);
		spawnObjects(segment, TYPE_FALLING_ROCK, 1);
	}

	@Override
	protected final void addEndRow(Entity segment) {

		segment.height = 10.0F;
		// The end row returns to the base length and uses the same uniform-amplitude shape as
		// pattern 1. Plants are the only obstacles scattered here.
		segment.length = 49.500004F;

		float amplitude = MathUtils.random(0.5F, 1.0F);
		segment.rightOffset = amplitude;
		segment.middleOffset = amplitude;
		segment.leftOffset = amplitude;
		segment.roughness = MathUtils.random(0.25F, 1.0F);

		scatterObstacles(segment, 0.2F, 0.0F, 0.0F);

		// spotlights
		addObject(segment, TYPE_SPOTLIGHT, 1, 0);
		
		// spectators
		if (MathUtils.randomBoolean())
			addObject(segment, TYPE_SPECTATOR, 10 - MathUtils.random(2, 4), 0);
		// The second spectator stands in columns 12 to 16. The optional first one stands in
		// columns 6 to 8.
		addObject(segment, TYPE_SPECTATOR, MathUtils.random(2, 6) + 10, 0);
		addObject(segment, TYPE_SPOTLIGHT, 18, 0);
		
		// exit signs
		addObject(segment, TYPE_EXIT, 3, 0);
	}
	
	/**
	 * For each of columns 0 to 28, one draw in [0, 1] is split into bands: below chanceOfPlants
	 * gives a plant, the next chanceOfRocks gives a rock, the next chanceOfGems gives a gem, and
	 * anything above gives nothing. After a rock or gem, the following column can get only a
	 * plant, so no two rocks or gems sit side by side. For example, with plants 0.2, rocks 0 and
	 * gems 0.1, a draw of 0.25 leaves 0.05, which is below 0.1, so a gem is placed.
	 */
	private void scatterObstacles(Entity segment, float chanceOfPlants, float chanceOfRocks, float chanceOfGems) {
		
		boolean lastTypeWasObstacle = false;
		
		for (int i=0;i<29;i++) {
			
			float chance = MathUtils.random(0.0F, 1.0F);
			
			if (chance < chanceOfPlants) {
				addObject(segment, TYPE_PLANT, i, 0);
				lastTypeWasObstacle = false;
			}
			else {
				
				if (lastTypeWasObstacle) {
					lastTypeWasObstacle = false;
					continue;
				}
				
				if (chance - chanceOfPlants < chanceOfRocks) {
					addObject(segment, TYPE_ROCK, i, 0);
					lastTypeWasObstacle = true;
				}
				else if (chance - chanceOfPlants - chanceOfRocks < chanceOfGems) {
					addObject(segment, TYPE_GEM, i, 0);
					lastTypeWasObstacle = true;
				}
			}
		}
	}
}
