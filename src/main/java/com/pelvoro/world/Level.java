package com.pelvoro.world;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.app.repository.Repository;
import com.app.view.EntitySpawner;
import com.pelvoro.GameScreen;
import com.pelvoro.SoundId;
import com.pelvoro.entity.AbstractCow;
import com.pelvoro.entity.EntityType;
import com.pelvoro.level.LevelBuilder;
import com.pelvoro.level.LevelSegmentManager;
import com.pelvoro.level.ThemeBase;
import com.pelvoro.stage.GameStage;
import com.pelvoro.overlay.UnlockDialog;

/** Specifies an abstract base class for levels in the game. Each level is associated with a separate {@link Biome} (world) and
 * provides means for level progression, obstacle generation and scene background creation.
 */

public abstract class Level {

	
	/** Parent screen. */
	private GameScreen game;
	
	/** Resource manager. */
	private Repository assets;

	/** Theme atlas. */
	protected TextureAtlas atlas;
	
	/** Scene background. */
	protected ThemeBase background;
	
	/** Segment generator. */
	protected LevelBuilder builder;
	
	/** Player progression. */
	protected Progression progression;
	
	/** Actor factory. */
	protected EntitySpawner spawner;
	
	/** Main player entity. */
	protected AbstractCow cow;
    
	
	
	/** Creates a new level instance.
	 * @param game parent screen
	 * @param assets resource manager
	 */
	public Level(GameScreen game, Repository assets) {
		this.game = game;
		this.assets = assets;
	}
	
	
	
	/** Returns the associated biome. */
	public abstract Biome getBiome();
	
	
	
	/** Creates actors registered in the level. */
	protected final EntitySpawner createSpawner(EntityType[] types) {
		
		// Reads atlas and background margins, so subclasses must assign both before calling this.
		ActorFactory actors = new ActorFactory(assets, atlas, 
				background.bottomMargin, background.topMargin);
		
		return new EntitySpawner(actors, types);
	}
	
	
	/** Displays the level info. */
	public final void showInfo() {
	
		// The dialog label is filled before it is shown so it never displays a stale name.
		GameStage gameStage = game.overlay;
		gameStage.infoDialog.messageLabel.setText(builder.getName());
		gameStage.select(gameStage.infoDialog);
		
		// Stops the game loop after the info dialog is queued.
		game.gameLogic.active = false;
	}
	
	
	/** Adds points to level score and shows progress. */
	public final void addScore(int points) {
		
		// Use progress controller
		progression.addScore(points);
		
		// Notify listener
		game.gameListener.onStatSet(game.levelData.getBiome());
		
		// Update views
		GameStage gameStage = game.overlay;
		// Reads the values after progression.addScore so the view shows any level up it caused.
		gameStage.worldCompleteDialog.setResults(
	
				progression.getScore(), 
				progression.getLevel(), 
				progression.getProgress());
		gameStage.select(gameStage.worldCompleteDialog);
	}
	
	
	/** Creates main obstacle sequence for the level. */
	public final void generate(LevelSegmentManager segmentManager) {
		
		// Apply configuration to generator
		builder.applyConfig(progression);
		
		// Generate new level
		builder.generate(segmentManager, progression.getBonusCount());
	}

	
	/** Checks if a new feature was unlocked. Returns true if no unlock was made. */
	public final boolean tryUnlock() {
		
		// Check if unlock state changed
		int unlocked = progression.getNewlyUnlocked();
		// Zero means no level up is waiting to be announced.
		if (unlocked != 0) {

			// Notify listener
			game.gameListener.onStatIncreased(game.levelData.getBiome());
		
			// Erase unlock state
			progression.consumePending();
			
			// Get unlock data
			TextureAtlas.AtlasRegion icon = progression.getUnlockIcon(unlocked);
			// Title and name are looked up by the same level number as the icon.
			String newsTitle = progression.getUnlockTitle(unlocked);
			String newsContent = progression.getUnlockName(unlocked);
			
			// Reveal news dialog if icon found
			if (icon != null) {
				GameStage gameStage = game.overlay;
				UnlockDialog dialog = gameStage.unlockDialog;
				dialog.titleLabel.setText(newsTitle);
				dialog.nameLabel.setText(newsContent);
				dialog.iconImage.setRegion(icon);
				gameStage.select(gameStage.unlockDialog);
				game.repository.playSound(SoundId.MENU_UNLOCK, 1.0F);
				// False tells the caller a dialog is now showing.
				return false;
			}
		}
		
		// Also reached when a level was consumed but had no icon.
		return true;
	}
	

	
	/** Returns scene background. */
	public final ThemeBase getBackground() {
		return background;
	}
	
	/** Returns actor factory. */
	public final EntitySpawner getSpawner() {
		return spawner;
	}
	
	/** Returns main player entity. */
	public final AbstractCow getCow() {
		return cow;
	}
	
	/** Returns level score. */
	public final int getScore() {
		return progression.getScore();
	}
	
	/** Returns level number. */
	public final int getLevel() {
		return progression.getLevel();
	}
	
	/** Returns level progress. */
	public final float getProgress() {
		return progression.getProgress();
	}
}
