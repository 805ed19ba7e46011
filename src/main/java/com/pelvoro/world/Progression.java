package com.pelvoro.world;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.app.repository.Repository;
import com.pelvoro.AtlasId;
import com.pelvoro.score.AchievementManager;
import com.pelvoro.entity.EntityType;

/** Provides control over level progress and configuration for segment generation. */

public abstract class Progression {

	
	/** Player score. */
	protected int score;
	
	/** Score threshold of the current level. */
	protected int threshold;
	
	/** Score threshold of the next level. */
	protected int nextThreshold;

	/** Current level. */
	protected int level;
	
	/** Number of level ups not yet announced. */
	protected int pendingLevels;
	
	/** Computed ratio of the score between both thresholds. */
	protected float progress;
	
	/** Set if a level up occurred during the last score update. */
	protected boolean leveledUp;
	
	/** Save data manager. */
	protected AchievementManager achievements;
	
	/** Menu atlas for unlock icons. */
	protected TextureAtlas menuAtlas;
	

	/** Associated biome ID. Each biome should have an own progression control. */
	protected Biome biome;
	
	
	
	/** Creates a new progression instance with specified attributes.
	 * @param achievements save data manager
	 * @param biome associated biome
	 * @param assets resource manager
	 */
	public Progression(AchievementManager achievements, Biome biome, Repository assets) {
		
		// Load saved game
		this.achievements = achievements;

		// Provide graphics
		menuAtlas = assets.getAtlas(AtlasId.MENU);
		
		// Create initial progress
		this.biome = biome;		
		// The saved score restores the level, so the constructor raises no pending unlocks.
		score = achievements.scoreControl.getStatLimit(biome);
		// Calls the subclass override during construction, so overrides must not rely on subclass
		// fields.
		level = findLevel(score);
		// Sets both thresholds, which addScore needs before its first check.
		updateProgress();
	}
	
	
	
	/** Updates level progress. */
	private void updateProgress() {
	
		// Get new thresholds for current level
		threshold = getThreshold(level);
		// For example, at level 2 with score 900 this gives (900-400)/(1500-400), about 0.45.
		nextThreshold = getThreshold(level+1);
		
		// Compute progress value between thresholds
		progress = ((float)(score - threshold)) / (nextThreshold - threshold);
	}
	
	
	
	/** Returns level threshold for specified level. */
	protected abstract int getThreshold(int level);
	
	/** Returns level number for specified score. */
	protected abstract int findLevel(int score);
	
	/** Returns true if specified type is unlocked. */
	public abstract boolean isUnlocked(EntityType type);
	
	/** Returns true if water is unlocked. */
	public abstract boolean isWaterUnlocked();

	/** Returns recommended bonus object count for the obstacle generator. */
	public abstract int getBonusCount();
	
	/** Returns icon representing feature unlocked at specified level. */
	public abstract TextureAtlas.AtlasRegion getUnlockIcon(int level);

	/** Returns title linked to feature unlocked at specified level. */
	public abstract String getUnlockTitle(int level);

	/** Returns name of feature unlocked at specified level. */
	public abstract String getUnlockName(int level);

	/** Returns hint trivia about the features unlocked at specified level. */
	public abstract String getHint(int level);
	
	
	
	/** Returns current level score. */
	public final int getScore() {
		return score;
	}
	
	/** Returns current level. */
	public final int getLevel() {
		return level;
	}
	
	/** Returns current level progress. */
	public final float getProgress() {
		return progress;
	}
	
	/** Returns level number that unlocked a new feature. Returns zero if no unlock occurred. */
	public final int getNewlyUnlocked() {
		// Gives the oldest unannounced level: at level 5 with 2 pending this returns 4, then 5
		// after one consume.
		return (pendingLevels == 0) ? 0 : level - pendingLevels + 1;
	}

	
	
	/** Subtracts a new level from recent level unlock count. */
	public final void consumePending() {
		// Callers must only call this after getNewlyUnlocked returned non-zero, or the count goes
		// negative.
		pendingLevels--;
	}
	
	

	/** Adds points to score. */
	public final void addScore(int points) {

		// Reset on every call, so it reflects only this update.
		score += points;
		leveledUp = false;
		
		// Check if threshold is exceeded
		while (score >= nextThreshold) {
			level++;
			pendingLevels++;
			leveledUp = true;
			// Refreshes nextThreshold so the loop can end.
			updateProgress();
		}
		
		// Recomputes progress when no level was crossed.
		updateProgress();
		
		// Save progression
		if (points > achievements.scoreControl.getStatCount(biome)) {
			achievements.scoreControl.setStatCount(biome, points);
		}
		achievements.scoreControl.setStatLimit(biome, score);
	}
}
