package com.pelvoro.world;

import static com.pelvoro.entity.EntityType.*;

import com.app.repository.Repository;
import com.pelvoro.AtlasId;
import com.pelvoro.GameScreen;
import com.pelvoro.score.AchievementManager;
import com.pelvoro.entity.EntityType;
import com.pelvoro.entity.Helicopter;
import com.pelvoro.level.GrassTheme;
import com.pelvoro.level.ObstacleLevel;

/** Game level with a grass-based theme. Provides means of helicopter usage. */

public final class GrassLevel extends Level {
	

	/** Creates a new level with attached parent.
	 * @param game parent screen
	 * @param achievements save data manager
	 * @param assets resource manager
	 */
	public GrassLevel(GameScreen game, AchievementManager achievements, Repository assets) {
		
		// The level needs the atlas, background, progression, entity, spawner and generator set in
		// this order.
		super(game, assets);
	
		// Load level assets
		atlas = assets.getAtlas(AtlasId.GRASS);
		
		// Provide background
		background = new GrassTheme(assets);
		
		// Init progression
		progression = new GrassProgression(achievements, assets);

		// Provide main entity
		cow = new Helicopter(assets, atlas);

		// Init spawner with valid entity types
		spawner = createSpawner(new EntityType[] { 
				TYPE_MOLEHILL, TYPE_ANGRY_MOLE, 
				TYPE_ROCK, TYPE_PLANT, TYPE_HEDGEHOG, TYPE_WOODPECKER, TYPE_BLUEBIRD,
				TYPE_STAR, TYPE_MEGA_STAR, TYPE_FLAG, 
				TYPE_BUBBLIFIER, TYPE_STRAW_BALE, TYPE_CANNON,
				TYPE_SPOTLIGHT, TYPE_SPECTATOR,
				TYPE_FISH, TYPE_SNAIL,
				TYPE_SIGN, TYPE_EXIT, TYPE_INFO});

		// Provide segment generation logic
		builder = new ObstacleLevel(spawner);
	}

	@Override
	public final Biome getBiome() {
		return Biome.GRASS;
	}
}
