/*
 * Builds level rows by taking reusable row slots from a LevelSegmentManager, giving each a terrain
 * shape (height, three offsets, roughness, length, water) and placing entities on its columns.
 * createRow resets a slot, then addStartRow, addMiddleRow or addEndRow shape it and place objects
 * through addObject and the spawn helpers inherited from LevelBuilder. Several row methods
 * multiply length instead of setting it, so they rely on createRow having reset it to 30 first.
 * fillRow alternates between two marker types using static state shared by every instance, and the
 * two overridden type predicates answer per-type questions for the base class.
 */
package com.pelvoro.level;

import com.app.view.EntitySpawner;
import com.badlogic.gdx.math.MathUtils;
import com.pelvoro.entity.EntityType;

public final class DefaultSegmentFactory extends LevelBuilder
{
	/**
	 * Static, so the flag/bubblifier alternation carries over across instances and levels; it
	 * starts true, so the first fillRow in the process places a flag.
	 */
	private static boolean flagNext = true;
	
	public DefaultSegmentFactory(EntitySpawner spawner)
	{
		super(spawner);
	}
	
	@Override
	protected final boolean allowsStacking(EntityType type)
	{
		// Returns false only for angry moles, gifts and snowmen; every other type gets true.
		return type != EntityType.TYPE_ANGRY_MOLE && type != EntityType.TYPE_GIFT && type != EntityType.TYPE_SNOWMAN;
	}

	@Override
	protected final boolean conflictsWith(EntityType type)
	{
		// True only for the four ground and air types that spawnRandom and the start row place:
		// plants, rocks, molehills and bluebirds.
		return (type == EntityType.TYPE_PLANT || type == EntityType.TYPE_ROCK || type == EntityType.TYPE_MOLEHILL || type == EntityType.TYPE_BLUEBIRD);
	}
	
	/**
	 * Walks columns 0..28 and draws one uniform w per column, testing it against stacked bands:
	 * [0,plant) gives a plant, the next rock1 gives a rock, the next molehill1 gives a molehill,
	 * and anything above places nothing. With 0.60/0.05/0.10, w=0.63 gives a rock (0.03<0.05) and
	 * w=0.70 gives a molehill (0.05<0.10).
	 */
	private void spawnRandom(Entity item, float plant1, float rock1, float molehill1)
	{
		// set after a rock or molehill so that the next column gets no obstacle
		boolean blocked = false;
		
		final int len = 29;
		final float plant = plant1;
		float w;
		
		// Plants are tested before the blocked flag, so a plant can still follow a rock, and
		// blocked only ever affects the single following column.
		for (int x = 0; x < len; x++)
		{
			w = MathUtils.random(0.0f,1.0f);
			
			if ( w < plant )
			{
				addObject(item,EntityType.TYPE_PLANT, x, 0);
				blocked = false;
			}
			else if ( blocked )
			{
				blocked = false;
			}
			else if ( w-plant < rock1 )
			{
				addObject(item,EntityType.TYPE_ROCK, x, 0);
				blocked = true;
			}
			else if ( w-plant-rock1 < molehill1 )
			{
				addObject(item,EntityType.TYPE_MOLEHILL, x, 0);
				blocked = true;
			}
		}
	}
	
	@Override
	protected final void addStartRow(Entity item)
	{
		// Uses a fixed height of 10 and flat terrain (roughness 0); the length is multiplied, so
		// after createRow's 30 the start row is 180 long.
		item.height = 10.0f;
		item.leftOffset = MathUtils.random(3.0f,4.0f);
		item.middleOffset = MathUtils.random(2.0f,3.0f);
		item.rightOffset = MathUtils.random(3.0f,4.0f);
		item.roughness = 0.0f;
		item.length *= 6;
		
		if( MathUtils.randomBoolean() )
		{
			addObject(item,EntityType.TYPE_STAR,14,4);
			addObject(item,EntityType.TYPE_STAR,16,4);
		}
		else
		{
			addObject(item,EntityType.TYPE_STAR,15,4);
			addObject(item,EntityType.TYPE_STAR,15,6);
		}
		
		// Rock chance 0 means no rocks; w in [0.5,0.6) gives a molehill.
		spawnRandom(item,0.50f,0.0f,0.10f);
		
		addObject(item,EntityType.TYPE_SPOTLIGHT, 11, 0);
		addObject(item,EntityType.TYPE_SIGN, 15, 0);
		addObject(item,EntityType.TYPE_SPOTLIGHT, 19, 0);
		
		if ( MathUtils.randomBoolean() )
		{
			// The spectator lands on a column from 22 to 25, and only on half of the start rows.
			addObject(item,EntityType.TYPE_SPECTATOR, 30-MathUtils.random(5,8), 0);
		}
		
		// The two bluebirds fall on columns 20..29 at heights 4..6 and 6..8;
		// MathUtils.random(int,int) includes both bounds.
		addObject(item,EntityType.TYPE_BLUEBIRD, 30-MathUtils.random(1,10), MathUtils.random(4,6));
		addObject(item,EntityType.TYPE_BLUEBIRD, 30-MathUtils.random(1,10), MathUtils.random(6,8));

		// A level without a name gets no info object.
		if( !"".equals(levelName) )
		{
			addObject(item,EntityType.TYPE_INFO, 28, 0);
		}
	}
	
	@Override
	protected final void addEndRow(Entity item)
	{
		item.height = 10.0f;
		// Assigns a fixed length instead of multiplying, so the end row does not depend on the
		// length set by createRow.
		item.length = 49.500004f;
		item.rightOffset = item.middleOffset = item.leftOffset = MathUtils.random(0.5f,1.0f);
		item.roughness = MathUtils.random(0.25f,1.0f);
		
		// Plants only: rock and molehill chances are both 0.
		spawnRandom(item,0.60f,0.0f,0.0f);
		
		addObject(item,EntityType.TYPE_SPOTLIGHT, 1, 0);
		
		if ( MathUtils.randomBoolean() )
		{
			// Optional spectator on columns 6..8; the one below is always placed, on columns
			// 12..16.
			addObject(item,EntityType.TYPE_SPECTATOR, 10-MathUtils.random(2,4), 0);
		}
		
		addObject(item,EntityType.TYPE_SPECTATOR, 10+MathUtils.random(2,6), 0);
		
		addObject(item,EntityType.TYPE_SPOTLIGHT, 18, 0);
		addObject(item,EntityType.TYPE_EXIT, 3, 0);
	}
	
	@Override
	protected final void addMiddleRow(Entity item)
	{
		int x, z;
		// MathUtils.random(int) returns 0..range inclusive, so len1 is the last valid index; when
		// not mirrored the last three constants in declaration order can never be drawn.
		int len1 = SegmentType.values().length-1;
		int len2 = mirrored ? len1 : len1-3;
		SegmentType segType = SegmentType.values()[MathUtils.random(len2)];
		
		switch ( segType )
		{
			case STARS: // Stars
			{
				item.height = 10.0f+MathUtils.random(0.0f,2.0f);
				// Same fixed length as the end row, so this segment keeps its length whatever
				// createRow set.
				item.length = 49.500004f;
				item.rightOffset = item.middleOffset = item.leftOffset = MathUtils.random(0.5f,1.0f);
				item.roughness = MathUtils.random(0.25f,1.0f);
				
				if ( MathUtils.randomBoolean() )
				{
					if ( MathUtils.randomBoolean() )
					{
						addObject(item,EntityType.TYPE_MEGA_STAR,10,6);
						addObject(item,EntityType.TYPE_MEGA_STAR,17,6);
					}
					else
					{
						addObject(item,EntityType.TYPE_MEGA_STAR,14,6);
					}
					
					spawnStars(item,MathUtils.random(4,5),MathUtils.random(5,6));
				}
				else
				{
					// Fixed layout: wavy stars plus two mega stars at (9,3) and (22,5), in place
					// of the random mega-star choice above.
					spawnWavyStars(item,4,MathUtils.random(5,6),3.0f,1.0f);
					addObject(item,EntityType.TYPE_MEGA_STAR,9,3);
					addObject(item,EntityType.TYPE_MEGA_STAR,22,5);
				}
				
				spawnRandom(item,0.60f,0.05f,0.10f);
				
				if ( MathUtils.randomBoolean() )
				{
					addObject(item,EntityType.TYPE_SNOWMAN, 20, 0);
					addObject(item,EntityType.TYPE_SNOWMAN, 10, 0);
				}
				else
				{
					// Either two snowmen at columns 10 and 20 or one on columns 12..18.
					addObject(item,EntityType.TYPE_SNOWMAN, 15+MathUtils.random(-3,3), 0);
				}
				
				spawnObjects(item,EntityType.TYPE_BLUEBIRD,MathUtils.random(2,3));
				
				if ( MathUtils.randomBoolean() )
				{
					addObject(item,EntityType.TYPE_STRAW_BALE, 5, 0);
					addObject(item,EntityType.TYPE_STRAW_BALE, 14, 0);
					addObject(item,EntityType.TYPE_STRAW_BALE, 23, 0);
				}
				else
				{
					spawnObjects(item,EntityType.TYPE_STRAW_BALE,1);
				}
				
				spawnAngryMoles(item);
				
				break;
			}
			case BIRDS: // Birds
			{
				item.height = 10.0f+MathUtils.random(2.0f,4.0f);
				item.leftOffset = MathUtils.random(5.0f,7.0f);
				item.middleOffset = MathUtils.random(3.0f,7.0f);
				item.rightOffset = MathUtils.random(5.0f,7.0f);
				item.roughness = MathUtils.random(3.0f,4.0f);
				item.length *= 2;
				
				spawnStars(item,MathUtils.random(4,5),MathUtils.random(4,5));
				addObject(item,EntityType.TYPE_MEGA_STAR, 14, MathUtils.random(6,10));
				
				spawnRandom(item,0.40f,0.075f,0.10f);
				
				if ( MathUtils.randomBoolean() )
				{
					spawnObjects(item,EntityType.TYPE_STRAW_BALE,1);
				}
				
				spawnObjects(item,EntityType.TYPE_BLUEBIRD,MathUtils.random(3,5));
				
				addObject(item,EntityType.TYPE_SNOWMAN,15+MathUtils.random(-4,4), 0);
				
				spawnAngryMoles(item);
				
				break;
			}
			case CANNONS: // Cannons
			{
				item.height = 10.0f+MathUtils.random(4.0f,6.0f);
				item.leftOffset = MathUtils.random(10.0f,12.0f);
				item.middleOffset = 5.0f+MathUtils.random(7.0f,8.0f);
				item.rightOffset = MathUtils.random(10.0f,12.0f);
				item.roughness = MathUtils.random(3.0f,4.0f);
				// Multiplies by a random float, so the length is not a whole number: 30 becomes
				// anything from 120 to 150.
				item.length *= MathUtils.random(4.0f,5.0f);
				
				z = MathUtils.random(2,3);
				x = MathUtils.random(4,6);
				
				spawnStars(item,x,z);
				
				if ( MathUtils.randomBoolean() )
				{
					// The second spawnStars call reuses z and raises only the first argument by 2.
					x += 2;
					spawnStars(item,x,z);
				}
				
				// Molehill chance 0: only plants (20%) and rocks (15%) appear here.
				spawnRandom(item,0.20f, 0.15f, 0.0f);
				spawnObjects(item,EntityType.TYPE_BLUEBIRD,MathUtils.random(2,3));
				
				addObject(item,EntityType.TYPE_CANNON,15,0);
				
				break;
			}
			
			case FISH_POND: // Fish
			{
				// Height is taken relative to the row's own y, unlike the land segments, which
				// start from a fixed 10.
				item.height = item.y+MathUtils.random(0.0f,2.0f);
				item.leftOffset = MathUtils.random(-13.0f,-10.0f);
				item.middleOffset = MathUtils.random(-9.0f,-7.0f);
				item.rightOffset = MathUtils.random(-13.0f,-10.0f);
				item.roughness = MathUtils.random(3.0f,4.0f);
				item.hasWater = true;
				item.length *= 4;
				
				if ( MathUtils.randomBoolean() )
				{
					spawnStars(item,MathUtils.random(2,4),MathUtils.random(2,3));
				}
				else
				{
					spawnWavyStars(item,3,MathUtils.random(3,4),2.0f,MathUtils.random(0.5f,1.0f));
				}
				
				spawnRandom(item,0.35f,0.10f,0.0f);
				spawnObjects(item,EntityType.TYPE_BLUEBIRD,MathUtils.random(1,3));
				
				// The first fish lands on columns 9..21 and the second 1..3 columns after it, at
				// most column 24.
				z = MathUtils.random(-6,6)+15;
				addObject(item,EntityType.TYPE_FISH,z,MathUtils.random(0,1));
				addObject(item,EntityType.TYPE_FISH,z+MathUtils.random(1,3),MathUtils.random(0,1));
				
				break;
			}
				
			case CANNON_POND: // Fish
			{
				item.height = item.y+MathUtils.random(0.0f,2.0f);
				item.leftOffset = MathUtils.random(-12.0f,-9.0f);
				item.middleOffset = MathUtils.random(2.0f,4.0f);
				item.rightOffset = MathUtils.random(-12.0f,-9.0f);
				item.roughness = MathUtils.random(0.25f,1.0f);
				item.hasWater = true;
				item.length *= 2;
				
				spawnStars(item,MathUtils.random(3,4),MathUtils.random(1,3));
				
				spawnRandom(item,0.35f,0.10f,0.0f);
				
				// A straw bale replaces the cannon only when cannons are disabled and the coin
				// flip succeeds; otherwise a cannon is placed even if the cannon type is disabled.
				if ( !enabledTypes[EntityType.TYPE_CANNON.ordinal()] && MathUtils.randomBoolean() )
				{
					addObject(item,EntityType.TYPE_STRAW_BALE,15,0);
				}
				else
				{
					addObject(item,EntityType.TYPE_CANNON,15,0);
				}
				
				spawnObjects(item,EntityType.TYPE_BLUEBIRD,MathUtils.random(1,2));
				
				// random(2) yields 0, 1 or 2, so each fish has a one-in-three chance, on columns
				// 5..7 and 22..24.
				if( MathUtils.random(2) == 2 )
					addObject(item,EntityType.TYPE_FISH,7+MathUtils.random(-2,0),0);
				if( MathUtils.random(2) == 2 )
					addObject(item,EntityType.TYPE_FISH,22+MathUtils.random(0,2),0);
				
				break;
			}
				
			case POND:
			{
				// This pond keeps the length from createRow unchanged.
				item.height = item.y+MathUtils.random(0.0f,2.0f);
				item.leftOffset = MathUtils.random(-8.0f,-7.0f);
				item.middleOffset = MathUtils.random(-4.0f,-2.0f);
				item.rightOffset = MathUtils.random(-8.0f,-7.0f);
				item.roughness = MathUtils.random(3.0f,4.0f);
				item.hasWater = true;
				
				spawnStars(item,MathUtils.random(3,5),MathUtils.random(2,3));
				spawnRandom(item,0.60f,0.05f,0.0f);
				spawnObjects(item,EntityType.TYPE_BLUEBIRD,2);
				
				break;
			}
			
			// Any other constant leaves the slot's shape as reset by createRow and earlier use;
			// only the gift and woodpecker below are added.
			default: break;
		}
		
		// Runs after every segment type, so each middle row gets one gift and one woodpecker
		// request.
		spawnObjects(item,EntityType.TYPE_GIFT,1);
		spawnObjects(item,EntityType.TYPE_WOODPECKER,1);
	}
	
	@Override
	protected final void fillRow(Entity item)
	{
		if ( flagNext ) {
			addObject(item,EntityType.TYPE_FLAG,29,0);
		}
		else {
			addObject(item,EntityType.TYPE_BUBBLIFIER,29,0);
		}
		flagNext = !flagNext;
	}
	
	@Override
	protected final Entity createRow(LevelSegmentManager manager, int index, float y)
	{
		// Reuses the manager's preallocated slot instead of allocating. Only y, count, water and
		// length are reset here; height, offsets and roughness keep the slot's previous values
		// until a row method sets them.
		final Entity item = manager.slots[index];
		
		item.y = y;
		item.count = 0;
		item.hasWater = false;
		item.length = 30;
		
		return item;
	}
}
