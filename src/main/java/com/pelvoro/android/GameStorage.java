/*
 * Keeps the game's persisted progress in memory and serves it to the game through ScoreControl.
 * The constructor sizes one hit counter and one new-achievement flag per EntityType, then loadAll
 * fills the fields from SharedPreferences, using 0 for missing keys. Setters change memory only;
 * nothing reaches storage until AndroidLauncher.onPause passes values to saveInt and commits the
 * editor. The arrays are indexed by EntityType ordinal, so reordering that enum changes which
 * stored value each type receives.
 */
package com.pelvoro.android;

import android.content.SharedPreferences;

import com.badlogic.gdx.utils.BooleanArray;
import com.badlogic.gdx.utils.IntArray;
import com.pelvoro.entity.EntityType;
import com.pelvoro.score.ScoreControl;
import com.pelvoro.world.Biome;

public final class GameStorage implements ScoreControl {
	IntArray actorHits;
	BooleanArray actorHasNewAchievement;
	boolean muted;
	int playerXp;
	int playerVolcanoXp;
	int playerSnowXp;
	int highscoreGrass;
	int highscoreVolcano;
	int highscoreSnow;
	int newAchievementCount;
	private SharedPreferences prefs;
	SharedPreferences.Editor editor;
	
	public GameStorage(SharedPreferences prefs, SharedPreferences.Editor editor) {
		this.prefs = prefs;
		this.editor = editor;
		// One slot per EntityType, created unordered with that capacity; the loop then appends 0
		// and false so get and set by ordinal stay in range.
		int size = EntityType.values().length;
		actorHits = new IntArray(false, size);
		actorHasNewAchievement = new BooleanArray(
				false, size);
		for (int i = 0; i < size; ++i) {
			actorHits.add(0);
			// append false, growing the backing array when it is full
			BooleanArray hasNew = actorHasNewAchievement;
			boolean[] items = hasNew.items;
			if (hasNew.size == items.length) {
				// Growth example: at size 8 the array becomes 14 (8 * 1.75); smaller arrays jump
				// to at least 8.
				items = new boolean[Math.max(8, (int) (hasNew.size * 1.75F))];
				System.arraycopy(hasNew.items, 0, items, 0, Math.min(hasNew.size, items.length));
				hasNew.items = items;
			}
			items[hasNew.size++] = false;
		}
		
		loadAll();
	}
	
	/**
	 * Missing keys read as 0, which loadAll turns into false for the flag values.
	 */
	private int readInt(String name) {
		return prefs.getInt(name, 0);
	}
	
	/**
	 * Fills a slot only if it is still 0 after the actor_hits loop, so a stored per-index count
	 * wins; e.g. actor_hits 5 is kept, while 0 falls back to stat_stars.
	 */
	private void loadStat(EntityType type, String name) {
		if (actorHits.get(type.ordinal()) == 0)
			actorHits.set(type.ordinal(), readInt(name));
	}
	
	private void loadAll() {
		muted = readInt("muted") != 0;
		playerXp = readInt("player_xp");
		playerVolcanoXp = readInt("player_volcano_xp");
		playerSnowXp = readInt("player_snow_xp");
		highscoreGrass = readInt("highscore_green");
		highscoreVolcano = readInt("highscore_volcano");
		highscoreSnow = readInt("highscore_snow");
		for (int i = 0; i < actorHits.size; ++i) {
			actorHits.set(i, readInt("actor_hits" + String.valueOf(i)));
			actorHasNewAchievement.set(i,
					readInt("actor_has_new_achievement" + String.valueOf(i)) != 0);
		}
		// Must follow the loop above, because loadStat checks the values it has just read.
		loadStat(EntityType.TYPE_EXIT, "stat_cows_saved");
		loadStat(EntityType.TYPE_STAR, "stat_stars");
		loadStat(EntityType.TYPE_MEGA_STAR, "stat_megastars");
		loadStat(EntityType.TYPE_SNAIL, "stat_snails");
		loadStat(EntityType.TYPE_FLAG, "stat_flags");
		loadStat(EntityType.TYPE_BUBBLIFIER, "stat_bubblifier");
		loadStat(EntityType.TYPE_CANNON, "stat_cannon");
		loadStat(EntityType.TYPE_WOODPECKER, "stat_woodpecker");
		newAchievementCount = readInt("new_achievement_count");
	}

	@Override
	public final int getTypeCount(EntityType actorType) {
		return actorHits.get(actorType.ordinal());
	}

	@Override
	public final int getStatCount(Biome biome) {
		// Biomes other than the three listed read as 0, and setStatCount ignores them.
		switch (biome) {
		case GRASS:   return highscoreGrass;
		case VOLCANO: return highscoreVolcano;
		case SNOW:    return highscoreSnow;
		default:      return 0;
		}
	}

	/**
	 * The level shares its field with the new_achievement_count key, so getLevel returns what was
	 * saved there.
	 */
	@Override
	public final void setLevel(int level) {
		newAchievementCount = level;
	}

	@Override
	public final void setTypeCount(EntityType actorType, int count) {
		actorHits.set(actorType.ordinal(), count);
	}

	@Override
	public final void setNew(EntityType actorType, boolean meetStats) {
		actorHasNewAchievement.set(actorType.ordinal(), meetStats);
	}

	@Override
	public final void setStatCount(Biome biome, int score) {
		switch (biome) {
		case GRASS: highscoreGrass = score; break;
		case VOLCANO: highscoreVolcano = score; break;
		case SNOW: highscoreSnow = score; break;
		}
	}
	
	/**
	 * Only stages the value; AndroidLauncher.onPause commits the editor.
	 */
	final void saveInt(String name, int value) {
		editor.putInt(name, value);
	}

	@Override
	public final void setMuted(boolean muted) {
		this.muted = muted;
	}

	@Override
	public final boolean isMuted() {
		return muted;
	}

	@Override
	public final int getLevel() {
		return newAchievementCount;
	}

	@Override
	public final int getStatLimit(Biome biome) {
		switch (biome) {
		case GRASS:   return playerXp;
		case VOLCANO: return playerVolcanoXp;
		case SNOW:    return playerSnowXp;
		default:      return 0;
		}
	}

	@Override
	public final void setStatLimit(Biome biome, int limit) {
		switch (biome) {
		case GRASS: playerXp = limit; break;
		case VOLCANO: playerVolcanoXp = limit; break;
		case SNOW: playerSnowXp = limit; break;
		}
	}

	@Override
	public final boolean isNew(EntityType type) {
		return actorHasNewAchievement.get(type.ordinal());
	}
}
