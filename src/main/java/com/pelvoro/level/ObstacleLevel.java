/*
 * Builds the rows of a grass obstacle level for LevelBuilder. createRow resets a preallocated slot
 * from the segment manager, and the start, middle and end row methods shape its terrain with
 * random height, side offsets and roughness, then place entities at grid columns through
 * addObject, spawnStars and spawnObjects. A middle row picks a terrain type at random, and each
 * terrain has its own mix of stars, obstacles and creatures. spawnRandomObstacles walks columns 0
 * to 28, and fillRow fills column 29, alternating a flag and a bubblifier through a static toggle.
 */
package com.pelvoro.level;

import com.app.view.EntitySpawner;
import com.badlogic.gdx.math.MathUtils;
import com.pelvoro.entity.EntityType;

/**
 * Level builder that fills rows with terrain, collectibles and obstacles.
 */
public final class ObstacleLevel extends LevelBuilder
{
    /** Whether the next filled row gets a flag instead of a bubblifier. */
    private static boolean useFlag = true;

    /**
     * Constructor.
     * @param spawner  entity spawner passed to the base builder
     */
    public ObstacleLevel(EntitySpawner spawner)
    {
        super(spawner);
    }

    /**
     * Spawns obstacles throughout a row based on certain chances.
     * @param  rowHelper       grid row helper
     * @param  groundChance    chance to spawn a plant
     * @param  airChance       chance to spawn a rock
     * @param  intersectChance chance to spawn a molehill
     */
    private void spawnRandomObstacles(Entity rowHelper, float groundChance,
											            float airChance, float intersectChance)
    {
	    // Set after a rock or molehill, so the next column can get at most a plant.
	    boolean lastWasMiddle = false;
	    // Covers columns 0 to 28; column 29 is where fillRow places its flag or bubblifier.
	    for(int x = 0; x < 29; x++)
	    {
		    // One roll per column picks one outcome by cumulative ranges. With chances 0.6, 0.05
		    // and 0.1, a roll of 0.62 misses the plant, drops to 0.02 and places a rock. A roll of
		    // 0.7 drops to 0.1, then to 0.05, and places a molehill. A roll of 0.75 or more places
		    // nothing.
		    float temp = MathUtils.random(0.0f, 1.0f);
		    if(temp < groundChance)
		    {
			    addObject(rowHelper, EntityType.TYPE_PLANT, x, 0);
			    lastWasMiddle = false;
		    }
		    else if(lastWasMiddle)
		    {
			    // The column right after a rock or molehill stays empty unless its roll lands a
			    // plant.
			    lastWasMiddle = false;
		    }
		    else if((temp -= groundChance) < airChance)
		    {
			    addObject(rowHelper, EntityType.TYPE_ROCK, x, 0);
			    lastWasMiddle = true;
		    }
		    else if((temp -= airChance) < intersectChance)
		    {
			    addObject(rowHelper, EntityType.TYPE_MOLEHILL, x, 0);
			    lastWasMiddle = true;
		    }
	    }
    }

    @Override
    protected final Entity createRow(LevelSegmentManager levelModel, int rowIndex, float y)
    {
        // Reuses the slot at rowIndex instead of creating an entity, so building that index again
        // overwrites the slot's previous row.
        Entity rowSlot = levelModel.slots[rowIndex];

        rowSlot.y = y;
        // Clears the entity count and water flag left from an earlier use of the slot. Height,
        // offsets and roughness are not reset here; the row methods set them.
        rowSlot.count = 0;
        rowSlot.hasWater = false;

        // This is the baseline length. addStartRow and some middle terrains multiply the current
        // length instead of assigning it, so from this value the start row's factor of 6 gives
        // about 297.
        rowSlot.length = 49.500004f;
        return rowSlot;
    }

    @Override
    protected final void fillRow(Entity rowSlot)
    {
        // Reads the static toggle and then flips it, so consecutive calls alternate flag,
        // bubblifier, flag, and so on.
        if(useFlag)
        {
            addObject(rowSlot, EntityType.TYPE_FLAG, 29, 0);
        }
        else
        {
            addObject(rowSlot, EntityType.TYPE_BUBBLIFIER, 29, 0);
        }

		useFlag = !useFlag;
    }

    @Override
    protected final boolean allowsStacking(EntityType type)
    {
        // Every type except angry moles, snails and hedgehogs may stack.
        return type != EntityType.TYPE_ANGRY_MOLE && type != EntityType.TYPE_SNAIL
                && type != EntityType.TYPE_HEDGEHOG;
    }

    // Creates the starting row with stars, obstacles, spotlights, a sign and some birds
    @Override
    protected final void addStartRow(Entity rowHelper)
    {
		// The start row is flat, with roughness 0 and a fixed height of 10. Its left, middle and
		// right offsets are drawn independently.
		rowHelper.height = 10.0f;
		rowHelper.leftOffset = MathUtils.random(3.0f, 4.0f);
		rowHelper.middleOffset = MathUtils.random(2.0f, 3.0f);
		rowHelper.rightOffset = MathUtils.random(3.0f, 4.0f);
		rowHelper.roughness = 0.0f;
        // Multiplies whatever length the slot holds, rather than setting it.
        rowHelper.length *= 6.0f;

        if(MathUtils.randomBoolean())
        {
			// The two stars go either side by side at columns 14 and 16, or stacked at column 15
			// at heights 4 and 6.
			addObject(rowHelper, EntityType.TYPE_STAR, 14, 4);
			addObject(rowHelper, EntityType.TYPE_STAR, 16, 4);
        }
        else
        {
			addObject(rowHelper, EntityType.TYPE_STAR, 15, 4);
			addObject(rowHelper, EntityType.TYPE_STAR, 15, 6);
        }

		//Spawns obstacles on the starting row
	    spawnRandomObstacles(rowHelper, 0.5f, 0.0f, 0.1f);

		//Add left spotlight
	    addObject(rowHelper, EntityType.TYPE_SPOTLIGHT, 11, 0);

		//Add sign
	    addObject(rowHelper, EntityType.TYPE_SIGN, 15, 0);

		//Add right spotlight
	    addObject(rowHelper, EntityType.TYPE_SPOTLIGHT, 19, 0);

		//chance to spawn spectator
        if(MathUtils.randomBoolean())
        {
	        // Thirty minus a value from 5 to 8 puts the spectator at column 22 to 25.
	        addObject(rowHelper, EntityType.TYPE_SPECTATOR, 30 - MathUtils.random(5, 8), 0);
        }

		//adds a couple of blue birds
	    addObject(rowHelper, EntityType.TYPE_BLUEBIRD, 30 - MathUtils.random(1, 10), MathUtils.random(4, 6));
	    // Both bluebirds land at columns 20 to 29, and the second flies higher (6 to 8, against 4
	    // to 6).
	    addObject(rowHelper, EntityType.TYPE_BLUEBIRD, 30 - MathUtils.random(1, 10), MathUtils.random(6, 8));

	    // Putting the literal first means a null levelName also passes the test, so a null name
	    // gets the info sign at column 28.
	    if(!"".equals(levelName))
	    {
		    //Info sign
		    addObject(rowHelper, EntityType.TYPE_INFO, 28, 0);
	    }
    }

    @Override
    protected final boolean conflictsWith(EntityType option)
    {
        return option == EntityType.TYPE_PLANT || option == EntityType.TYPE_ROCK
                || option == EntityType.TYPE_MOLEHILL || option == EntityType.TYPE_BLUEBIRD;
    }

    @Override
    protected final void addEndRow(Entity rowHelper)
    {
	    // The end row has gentle terrain: one offset of 0.5 to 1 is shared by all three sides.
	    // Length is assigned here, not multiplied, so it does not depend on the slot's earlier
	    // value.
	    rowHelper.height = 10.0f;
	    rowHelper.length = 49.500004f;
        rowHelper.rightOffset = rowHelper.middleOffset = rowHelper.leftOffset = MathUtils.random(0.5f, 1.0f);
        rowHelper.roughness = MathUtils.random(0.25f, 1.0f);
	    // With air and intersect chances of 0, only plants appear, and lastWasMiddle is never set.
	    spawnRandomObstacles(rowHelper, 0.6f, 0.0f, 0.0f);

		//Add left spotlight
	    addObject(rowHelper, EntityType.TYPE_SPOTLIGHT, 1, 0);

        if(MathUtils.randomBoolean())
        {
	        // The optional spectator stands at column 6 to 8, and the second one, always placed,
	        // stands at column 12 to 16.
	        addObject(rowHelper, EntityType.TYPE_SPECTATOR, 10 - MathUtils.random(2, 4), 0);
        }
	    addObject(rowHelper, EntityType.TYPE_SPECTATOR, 10 + MathUtils.random(2, 6), 0);

		//Add right spotlight
	    addObject(rowHelper, EntityType.TYPE_SPOTLIGHT, 18, 0);

	    // The exit sits at column 3, next to the left spotlight at column 1.
	    addObject(rowHelper, EntityType.TYPE_EXIT, 3, 0);
    }

    @Override
    protected final void addMiddleRow(Entity rowHelper)
    {
	    TerrainType[] terrainOptions = TerrainType.values();

        // MathUtils.random(max) includes max, so a mirrored level can pick any constant. Otherwise
        // the last three are excluded.
        int max = terrainOptions.length - 1;
        if(!mirrored)
        {
			// the last three terrain types are only used when mirrored
	        max -= 3;
        }

	    TerrainType terrainType = terrainOptions[MathUtils.random(max)];
        switch(terrainType)
        {
            case TERRAIN_ORDINARY:
			    // Ordinary terrain has a height of 10 to 12, one shared offset, and length reset
			    // to the baseline.
			    rowHelper.height = 10.0f + MathUtils.random(0.0f, 2.0f);
			    rowHelper.length = 49.500004f;
	            rowHelper.rightOffset = rowHelper.middleOffset = rowHelper.leftOffset = MathUtils.random(0.5f, 1.0f);
	            rowHelper.roughness = MathUtils.random(0.25f, 1.0f);
                // Half the time this places one or two mega stars at height 6 plus a star group.
                // Otherwise it places a wavy star line with mega stars at (9,3) and (22,5).
                if(MathUtils.randomBoolean())
                {
                    if(MathUtils.randomBoolean())
                    {
	                    addObject(rowHelper, EntityType.TYPE_MEGA_STAR, 10, 6);
	                    addObject(rowHelper, EntityType.TYPE_MEGA_STAR, 17, 6);
                    }
                    else
                    {
	                    addObject(rowHelper, EntityType.TYPE_MEGA_STAR, 14, 6);
                    }
                    spawnStars(rowHelper, MathUtils.random(4, 5), MathUtils.random(5, 6));
                }
                else
                {
                    spawnWavyStars(rowHelper, 4, MathUtils.random(5, 6), 3.0f, 1.0f);
                    addObject(rowHelper, EntityType.TYPE_MEGA_STAR, 9, 3);
                    addObject(rowHelper, EntityType.TYPE_MEGA_STAR, 22, 5);
                }
		    	
			    spawnRandomObstacles(rowHelper, 0.6f, 0.05f, 0.1f);

                if(MathUtils.randomBoolean())
                {
	                addObject(rowHelper, EntityType.TYPE_HEDGEHOG, 20, 0);
	                addObject(rowHelper, EntityType.TYPE_HEDGEHOG, 10, 0);
                }
                else
                {
	                // A single hedgehog lands at a column from 12 to 18.
	                addObject(rowHelper, EntityType.TYPE_HEDGEHOG, 15 + MathUtils.random(-3, 3), 0);
                }
	            spawnObjects(rowHelper, EntityType.TYPE_BLUEBIRD, MathUtils.random(2, 3));
                if(MathUtils.randomBoolean())
                {
	                addObject(rowHelper, EntityType.TYPE_STRAW_BALE, 5, 0);
	                addObject(rowHelper, EntityType.TYPE_STRAW_BALE, 14, 0);
	                addObject(rowHelper, EntityType.TYPE_STRAW_BALE, 23, 0);
                }
                else
                {
	                spawnObjects(rowHelper, EntityType.TYPE_STRAW_BALE, 1);
                }
                spawnAngryMoles(rowHelper);
                break;

            case TERRAIN_SNAKEPITS:
			    rowHelper.height = 10.0f + MathUtils.random(2.0f, 4.0f);
			    rowHelper.leftOffset = MathUtils.random(5.0f, 7.0f);
			    rowHelper.middleOffset = MathUtils.random(3.0f, 7.0f);
			    rowHelper.rightOffset = MathUtils.random(5.0f, 7.0f);
			    rowHelper.roughness = MathUtils.random(3.0f, 4.0f);
	            // Doubles whatever length the slot currently holds.
	            rowHelper.length *= 2.0f;

			    spawnStars(rowHelper, MathUtils.random(4, 5), MathUtils.random(4, 5));
	            addObject(rowHelper, EntityType.TYPE_MEGA_STAR, 14, MathUtils.random(6, 10));

			    spawnRandomObstacles(rowHelper, 0.4f, 0.075f, 0.1f);

                if(MathUtils.randomBoolean())
                {
	                spawnObjects(rowHelper, EntityType.TYPE_STRAW_BALE, 1);
                }

                spawnObjects(rowHelper, EntityType.TYPE_BLUEBIRD, MathUtils.random(3, 5));
	            addObject(rowHelper, EntityType.TYPE_HEDGEHOG, 15 + MathUtils.random(-4, 4), 0);
		    	
		    	spawnAngryMoles(rowHelper);
                break;

	        case TERRAIN_RIVER:
			    rowHelper.height = 10.0f + MathUtils.random(4.0f, 6.0f);
			    rowHelper.leftOffset = MathUtils.random(10.0f, 12.0f);
			    rowHelper.middleOffset = 5.0f + MathUtils.random(7.0f, 8.0f);
			    rowHelper.rightOffset = MathUtils.random(10.0f, 12.0f);
			    rowHelper.roughness = MathUtils.random(3.0f, 4.0f);
	            // Length is scaled by a random factor from 4 to 5 instead of a fixed one.
	            rowHelper.length *= MathUtils.random(4.0f, 5.0f);

			    // The same count and height pattern feed both spawnStars calls; the optional
			    // second call adds two more stars.
			    int heightPattern = MathUtils.random(2, 3);
			    int counts = MathUtils.random(4, 6);

			    spawnStars(rowHelper, counts, heightPattern);
                if(MathUtils.randomBoolean())
                {
	                spawnStars(rowHelper, counts + 2, heightPattern);
                }

			    // The intersect chance is zero, so only plants (0.2) and rocks (0.15) can appear.
			    spawnRandomObstacles(rowHelper, 0.2f, 0.15f, 0.0f);

	            spawnObjects(rowHelper, EntityType.TYPE_BLUEBIRD, MathUtils.random(2, 3));

	            addObject(rowHelper, EntityType.TYPE_CANNON, 15, 0);
		    	
                break;

            case TERRAIN_LAKES:
			    // Height follows the row's y instead of a base of 10, so a row at y 20 gets a
			    // height of 20 to 22.
			    rowHelper.height = rowHelper.y + MathUtils.random(0.0f, 2.0f);
			    rowHelper.leftOffset = MathUtils.random(-13.0f, -10.0f);
			    rowHelper.middleOffset = MathUtils.random(-9.0f, -7.0f);
			    rowHelper.rightOffset = MathUtils.random(-13.0f, -10.0f);
			    rowHelper.roughness = MathUtils.random(3.0f, 4.0f);
			    rowHelper.hasWater = true;

	            rowHelper.length *= 4.0f;

                if(MathUtils.randomBoolean())
                {
	                spawnStars(rowHelper, MathUtils.random(2, 4), MathUtils.random(2, 3));
                }
                else
                {
	                spawnWavyStars(rowHelper, 3, MathUtils.random(3, 4), 2.0f, MathUtils.random(0.5f, 1.0f));
                }

			    spawnRandomObstacles(rowHelper, 0.35f, 0.1f, 0.0f);

	            spawnObjects(rowHelper, EntityType.TYPE_BLUEBIRD, MathUtils.random(1, 3));

			    // The first fish lands at column 9 to 21, and the second 1 to 3 columns to its
			    // right, each at height 0 or 1.
			    int xLoc = 15 + MathUtils.random(-6, 6);
			    addObject(rowHelper, EntityType.TYPE_FISH, xLoc, MathUtils.random(0, 1));
                addObject(rowHelper, EntityType.TYPE_FISH, xLoc + MathUtils.random(1, 3), 
                                                                    MathUtils.random(0, 1));
		    	
                break;

	        case TERRAIN_SWAMP:
			    rowHelper.height = rowHelper.y + MathUtils.random(0.0f, 2.0f);
			    rowHelper.leftOffset = MathUtils.random(-12.0f, -9.0f);
			    rowHelper.middleOffset = MathUtils.random(2.0f, 4.0f);
			    rowHelper.rightOffset = MathUtils.random(-12.0f, -9.0f);
			    rowHelper.roughness = MathUtils.random(0.25f, 1.0f);
			    rowHelper.hasWater = true;
                rowHelper.length *= 2.0f;
                spawnStars(rowHelper, MathUtils.random(3, 4), MathUtils.random(1, 3));
			    spawnRandomObstacles(rowHelper, 0.35f, 0.1f, 0.0f);
                // When cannons are enabled, the cannon is always placed. When they are disabled, a
                // coin flip chooses between the bale and the cannon.
                if(!enabledTypes[EntityType.TYPE_CANNON.ordinal()] && 
                                                    MathUtils.randomBoolean())
                {
	                addObject(rowHelper, EntityType.TYPE_STRAW_BALE, 15, 0);
                }
                else
                {
	                addObject(rowHelper, EntityType.TYPE_CANNON, 15, 0);
                }
	            spawnObjects(rowHelper, EntityType.TYPE_BLUEBIRD, MathUtils.random(1, 2));
                // MathUtils.random(2) returns 0, 1 or 2, so each fish appears with a one-in-three
                // chance.
                if(MathUtils.random(2) == 2)
                {
	                addObject(rowHelper, EntityType.TYPE_FISH, 7 + MathUtils.random(-2, 0), 0);
                }
                if(MathUtils.random(2) == 2)
                {
	                addObject(rowHelper, EntityType.TYPE_FISH, 22 + MathUtils.random(0, 2), 0);
                }
			    break;

            case TERRAIN_ICY_PONDS:
			    rowHelper.height = rowHelper.y + MathUtils.random(0.0f, 2.0f);
			    rowHelper.leftOffset = MathUtils.random(-8.0f, -7.0f);
			    rowHelper.middleOffset = MathUtils.random(-4.0f, -2.0f);
			    rowHelper.rightOffset = MathUtils.random(-8.0f, -7.0f);
			    rowHelper.roughness = MathUtils.random(3.0f, 4.0f);
			    // This terrain leaves length unchanged, unlike the other terrains.
			    rowHelper.hasWater = true;

                spawnStars(rowHelper, MathUtils.random(3, 5), MathUtils.random(2, 3));
			    spawnRandomObstacles(rowHelper, 0.6f, 0.05f, 0.0f);
			    spawnObjects(rowHelper, EntityType.TYPE_BLUEBIRD, 2);
		    	
                break;

            // Any other terrain type sets no shape and spawns nothing of its own, so the row keeps
            // the slot's current values.
            default:
                break;
        }

	    // Every middle row gets one snail and one woodpecker, whatever its terrain.
	    spawnObjects(rowHelper, EntityType.TYPE_SNAIL, 1);
	    spawnObjects(rowHelper, EntityType.TYPE_WOODPECKER, 1);
    }
}
