/*
 * Sets up the volcano biome: the constructor loads the volcano atlas and wires up a theme
 * background, a VolcanoUnlocks progression, a Jetpack cow and a spawner, then wraps that spawner
 * in a FlagPatternSpawner.
 */
package com.pelvoro.world;

import com.app.repository.Repository;
import com.pelvoro.AtlasId;
import com.pelvoro.GameScreen;
import com.pelvoro.score.AchievementManager;
import com.pelvoro.entity.EntityType;
import com.pelvoro.entity.Jetpack;
import com.pelvoro.level.FlagPatternSpawner;
import com.pelvoro.level.VolcanoTheme;

public final class VolcanoStage extends Level {

	public VolcanoStage(GameScreen game, AchievementManager achievements, Repository repository) {
		super(game, repository);

		atlas = repository.getAtlas(AtlasId.VOLCANO);
		background = new VolcanoTheme(repository);
		progression = new VolcanoUnlocks(achievements, repository);
		// The Jetpack is built from the atlas loaded above, so the atlas assignment must come
		// first.
		cow = new Jetpack(repository, atlas);
		// The spawner is created only with the entity types listed here; water, rock and gem types
		// from other biomes outside this list are not passed in.
		spawner = createSpawner(new EntityType[] {
				EntityType.TYPE_GEM,
				EntityType.TYPE_ROCK,
				EntityType.TYPE_PLANT,
				EntityType.TYPE_STAR,
				EntityType.TYPE_MEGA_STAR,
				EntityType.TYPE_FLAG,
				EntityType.TYPE_CANNON,
				EntityType.TYPE_SPOTLIGHT,
				EntityType.TYPE_SPECTATOR,
				EntityType.TYPE_BONEDINO,
				EntityType.TYPE_BONEFISH,
				EntityType.TYPE_SIGN,
				EntityType.TYPE_EXIT,
				EntityType.TYPE_INFO,
				EntityType.TYPE_FIREBALL,
				EntityType.TYPE_FIREWALL,
				EntityType.TYPE_VOLCANO_VENT,
				EntityType.TYPE_FALLING_ROCK
		});
		// FlagPatternSpawner takes the finished spawner, so it must be created after it.
		builder = new FlagPatternSpawner(spawner);
	}

	@Override
	public Biome getBiome() {
		return Biome.VOLCANO;
	}
}
