package com.pelvoro;

import com.almevia.ParticleLoader;
import com.app.repository.AtlasEntry;
import com.app.repository.AtlasKey;
import com.app.repository.ParticleEntry;
import com.app.repository.RenderGame;
import com.app.repository.Repository;
import com.app.repository.RotatingRenderer;
import com.app.repository.SceneRenderer;
import com.app.repository.SoundEntry;
import com.app.repository.TextureEntry;
import com.app.view.EntitySpawner;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.pelvoro.collision.CollisionHandler;
import com.pelvoro.entity.AbstractCow;
import com.pelvoro.entity.CowPose;
import com.pelvoro.gameplay.CowController;
import com.pelvoro.gameplay.GamePhase;
import com.pelvoro.level.LevelSegmentManager;
import com.pelvoro.level.ThemeBase;
import com.pelvoro.score.AchievementManager;
import com.pelvoro.score.ScoreControl;
import com.pelvoro.score.StatListener;
import com.pelvoro.stage.GameStage;
import com.pelvoro.stage.LevelStage;
import com.pelvoro.overlay.Hud;
import com.pelvoro.world.Biome;
import com.pelvoro.world.Level;

public final class GameScreen extends RenderGame {
    private AbstractCow world;
    private AchievementManager controller;
    public LevelStage backdrop;
    public GameStage overlay;
    public Level cowBehavior;
    public Level gemBehavior;
    public Level sleighBehavior;
    public Level levelData;
    public CowController gameLogic;
    private InputProcessor inputProcessor;
    private InputMultiplexer inputMultiplexer;
    private CollisionHandler effects;
    private LevelSegmentManager worldRenderer;

    /**
     * Whether game play, rather than the menu, is shown and takes input.
     */
    private boolean inputActive = false;

    /**
     * Resets the level next frame.
     */
    private boolean restartPending = false;

    /**
     * Returns to the level stage next frame.
     */
    private boolean reloadPending = false;

    /**
     * Set when a level change was deferred; pending changes wait while it is set.
     */
    public boolean complete = false;
    
    /**
     * Time played since the last deferred level change.
     */
    private float elapsedTime = 0;

    private ScoreControl scoreControl;
    public StatListener gameListener;
    
    public GameScreen (final String title, final ScoreControl scoreControl, final StatListener gameListener) {
        super(title);
        this.scoreControl = scoreControl;
        this.gameListener = gameListener;
    }

    /**
     * Updates the game.
     * @param delta Time since the last frame
     */
    @Override
    protected final void update (final float delta) {
        if (!inputActive) {
            // Menu
            backdrop.drawFrame(texture, delta); 
        } else {
            // Game
            if (!complete) {
                if (restartPending) {
                    levelData.render(worldRenderer);
                    resetLevel();
                    restartPending = false;
                }
                if (reloadPending) {
                    finishLoading();
                    reloadPending = false;
                }
            }
            // The play timer keeps running even while a change is deferred, and it feeds the 30
            // second rule.
            elapsedTime += delta;
            float renderAlpha = 0;
            if (gameLogic.active) {
                // The fraction left between fixed steps is used as the draw interpolation. It
                // stays 0 while the logic is inactive.
                renderAlpha = advanceFixedSteps(delta);
            }
            gameLogic.update(renderAlpha);
            worldRenderer.backgroundLayer.render(texture, renderAlpha);
            renderer2.render(worldRenderer.clock);
            texture.begin();
            world.draw(texture, renderAlpha);
            worldRenderer.update();
            worldRenderer.current.drawBase(texture, renderAlpha); 
            worldRenderer.next.drawBase(texture, renderAlpha); 
            worldRenderer.current.drawDetail(texture, renderAlpha); 
            worldRenderer.next.drawDetail(texture, renderAlpha); 
            texture.end();
            // Depth writes are switched off before the layer batch so the layers do not hide one
            // another. Geometry is drawn first, then layers, then effects.
            Gdx.gl.glDepthMask(false);
            worldRenderer.current.drawBaseLayer(renderer2.painter);
            worldRenderer.next.drawBaseLayer(renderer2.painter);
            worldRenderer.current.drawDetailLayer(renderer2.painter);
            worldRenderer.next.drawDetailLayer(renderer2.painter);
            texture.begin();
            world.renderEffects(texture, renderAlpha);
            texture.end();
            overlay.drawFrame(texture, delta);
        }
    }

    /**
     * Reports the level's stat and adds the given score to the level.
     */
    public final void selectLevel (final int score) {
        Biome biome = levelData.getBiome();
        // The result is ignored.
        levelData.getLevel();
        gameListener.onStatStarted(biome);
        levelData.addScore(score);
    }
    
    /**
     * Sets the level properties and data.
     * @param level Level definition
     * */
    public final void setLevel (final Level level) {
        // Setting the same level again is a no-op, so the theme and spawner are not set up twice.
        if (levelData != level) {
            levelData = level;
            world = levelData.getEntityManager();
            effects.hitTarget = world;
            backdrop.applyState(levelData);
            overlay.introGroup.setResults(levelData.getScore(), levelData.getLevel(), levelData.getProgress());
            EntitySpawner spawner = levelData.getSpawner();
            ThemeBase background = levelData.getBackground();
            worldRenderer.backgroundLayer.applyLayout(background);
            worldRenderer.current.setup(spawner, background);
            worldRenderer.next.setup(spawner, background);
            // The loop assumes columns holds at least 21 entries.
            for (int index = 0; index < 21; index++) {
                worldRenderer.columns[index].theme = background;
            }
            // A new level starts in ENDED, so fixedUpdate skips collisions until resetLevel sets
            // PLAYING.
            gameLogic.state = GamePhase.ENDED;
        }
    }
    
    /**
     * Pauses or resumes the game.
     * @param pause True to pause, false to resume
    **/
    @Override
    public final void setPaused (final boolean pause) {
        super.setPaused(pause);
        // The same flag goes to the score control as to the base pause.
        scoreControl.setEnabled(pause);
    }

    /**
     * Forwards the given value to the stages, the camera, the background and the game logic.
     * @param delta Time since last frame
     */
    @Override
    protected final void renderLoading (final float delta) {
        backdrop.resize(delta);
        overlay.resize(delta);
        worldRenderer.clock.setRotation(delta);
        worldRenderer.backgroundLayer.zoom(delta);
        // A fixed large value is passed here rather than delta.
        gameLogic.update(100f);
    }
    
    /**
     * Shows the obstacle group (the pause menu) and stops the game logic.
     * @param show True to open it with its animation, false to show it at once
    **/
    public final void setOverlay (final boolean show) {
        if (show) {
            overlay.select(overlay.obstacleGroup);
        } else {
            overlay.deselect(overlay.obstacleGroup);
        }
        // Game logic is stopped whichever way the group is toggled.
        gameLogic.active = false;
        // A run in play is pausing until it is resumed or left for the menu.
        if (gameLogic.state == GamePhase.PLAYING) {
            gameLogic.state = GamePhase.PAUSING;
        }
    }

    /**
     * Restarts the level if the level allows it.
     * @param pauseGame True to restart through {@link #finishLevel()}, false to restart at once
    **/
    public final void togglePause (final boolean pauseGame) {
        // Nothing happens when the level does not allow the unlock.
        if (levelData.tryUnlock()) {
            if (pauseGame) {
                finishLevel();
            } else {
                levelData.render(worldRenderer);
                resetLevel();
            }
        }
    }
    
    /**
     * Switches the input handlers for the menu and game play.
     * @param game True to focus on game play, false to focus on menu
    **/
    public final void setInputActive (final boolean game) {
        inputActive = game;
        if (game) {
            Gdx.input.setInputProcessor(inputMultiplexer);
            backdrop.clearSelection();
        } else {
            Gdx.input.setInputProcessor(backdrop);
            overlay.clearSelection();
        }
    }
    
    @Override
    protected final Repository createScene () {
        return new GameAssets();
    }
    
    @Override
    protected final SceneRenderer createRenderer () {
        com.badlogic.gdx.graphics.Texture loadingSprite = ParticleLoader.loadTexture("menu/loading_progress.png");
        // The progress total counts each asset plus one final step for building the stages once
        // loading ends.
        int numAssets = scene.textures.size + scene.atlases.size + scene.particles.size + scene.sounds.size + 1;
        return new RotatingRenderer(loadingSprite, numAssets);
    }

    /**
     * Loads one pending asset per call; once every asset is loaded, creates the stages, levels and game logic.
     */
    @Override
    protected final void load () {
        // Only one asset loads per call, in the order textures, atlases, particles, then sounds.
        // This ordering lets a particle find its atlas already loaded.
        boolean assetLoaded = false;
        Repository repository = scene;
        // Load textures
        TextureEntry textureEntry;
        AtlasEntry atlasEntry;
        ParticleEntry particleEntry;
        SoundEntry soundEntry;
        AtlasKey atlasId;
        if (repository.textureCount < repository.textures.size) {
            textureEntry = (TextureEntry) repository.textures.get(repository.textureCount);
            textureEntry.texture = ParticleLoader.loadTextureWithFilter(textureEntry.path, textureEntry.format, textureEntry.loaded);
            textureEntry.texture.setWrap(textureEntry.wrapU, textureEntry.wrapV);
            // Linear filtering is skipped, so only a non-linear filter is set.
            if (textureEntry.filter != Texture.TextureFilter.Linear) {
                textureEntry.texture.setFilter(textureEntry.filter, textureEntry.filter);
            }
            repository.textureCount++;
            assetLoaded = true;
        // Load atlases
        } else if (repository.atlasCount < repository.atlases.size) {
            atlasEntry = (AtlasEntry) repository.atlases.get(repository.atlasCount);
            atlasEntry.atlas = ParticleLoader.loadAtlas(atlasEntry.path);
            repository.atlasCount++;
            assetLoaded = true;
        // Load particles with atlases.
        } else if (repository.particleCount < repository.particles.size) {
            particleEntry = (ParticleEntry) repository.particles.get(repository.particleCount);
            atlasId = particleEntry.effectType;
            // Find the matching atlas used by the particle and set it
            if (atlasId != null) {
                com.badlogic.gdx.graphics.g2d.TextureAtlas particleTexture = repository.getAtlas(atlasId);
                particleEntry.effect = ParticleLoader.loadParticleEffect(particleEntry.path, particleTexture);
            }
            repository.particleCount++;
            assetLoaded = true;
        // Load sounds.
        } else if (repository.soundCount < repository.sounds.size) {
            soundEntry = (SoundEntry) repository.sounds.get(repository.soundCount);
            soundEntry.sound = ParticleLoader.loadSound(soundEntry.path);
            repository.soundCount++;
            assetLoaded = true;
        }
        // This runs on the first call after every list is exhausted. The world stages are built
        // here, and setLevel must run after effects and worldRenderer exist.
        if (!assetLoaded) {
            controller = new AchievementManager(this, scoreControl);
            backdrop = new com.pelvoro.stage.LevelStage(this, controller, scene);
            overlay = new com.pelvoro.stage.GameStage(this, scene);
            cowBehavior = new com.pelvoro.world.GrassLevel(this, controller, scene);
            gemBehavior = new com.pelvoro.world.VolcanoStage(this, controller, scene);
            sleighBehavior = new com.pelvoro.world.SnowLevel(this, controller, scene);
            worldRenderer = new com.pelvoro.level.LevelSegmentManager(scene);
            gameLogic = new com.pelvoro.gameplay.CowController(this, scene, controller, overlay.scoreGroup, worldRenderer.clock);
            inputProcessor = new com.pelvoro.gameplay.InputHandler(this, gameLogic);
            inputMultiplexer = new InputMultiplexer();
            inputMultiplexer.addProcessor(overlay);
            inputMultiplexer.addProcessor(inputProcessor);
            effects = new com.pelvoro.collision.CollisionHandler(gameLogic, worldRenderer);
            scene.paused = scoreControl.isEnabled();
            scene.playSound(SoundId.MENU_LOADED, 1.0f);
            setLevel(cowBehavior);
            finishLoading();
        }
    }
    
    /**
     * Advances one fixed logic frame/tick.
     */
    @Override
    protected final void fixedUpdate () {
        if (gameLogic.state != GamePhase.WAITING) {
            // The step is 1/60 s, and every constant below assumes 60 ticks a second.
            world.updateMovement(worldRenderer, 0.016666668F);
        }
        worldRenderer.current.update(worldRenderer);
        // Update the next segment once the camera comes near it
        if (worldRenderer.clock.getX() + 5 > worldRenderer.next.time) {
            worldRenderer.next.update(worldRenderer);
        }
        if (gameLogic.state != GamePhase.WAITING &&
            gameLogic.state != GamePhase.ENDED) {
            effects.handleCollisions(effects.context.current);
            effects.handleCollisions(effects.context.next);
        }
        // A cannon launch lasts until the cow is back on the ground.
        if (gameLogic.state == GamePhase.LAUNCHED && gameLogic.cow.isRolling()) {
            gameLogic.state = GamePhase.PLAYING;
        }
        CowController.cannonWidth += 0.016666668F;
        // Drain the battery while the cow is flying
        if (gameLogic.cow.isHelicopter()) {
            // At 1/60 s per tick, a full charge of 1 lasts about 1714 ticks, which is roughly 28.6
            // s of flight.
            gameLogic.charge -= 0.00058333337F;
            if (gameLogic.charge <= 0.0F) {
                gameLogic.cow.setState(CowPose.NORMAL);
                gameLogic.sounds.playSound(SoundId.BATTERY_EMPTY, 1.0F);
                gameLogic.hud.showOutOfEnergy();
            }
            gameLogic.hud.setBattery(gameLogic.charge);
            if (gameLogic.cow.isHighAndRising()) {
                Hud hud = gameLogic.hud;
                // The sound plays only when the warning first appears, and the timer is refreshed
                // every tick after that.
                if (!hud.tooHighLabel.isActive()) {
                    hud.audio.playSound(SoundId.TOO_HIGH, 0.35F);
                }
                hud.tooHighLabel.setActive(true);
                hud.tooHighTime = 1.0F;
            }
        }
        // The result is reported once, because state leaves ENDING in the same tick.
        if (gameLogic.state == GamePhase.ENDING && gameLogic.hud.endDelay <= 0.0F) {
            gameLogic.state = GamePhase.ENDED;
            gameLogic.game.selectLevel(gameLogic.score);
        }
    }

    /**Shows the level stage for the current level.*/
    public final void finishLoading () {
        backdrop.applyState(levelData);
        backdrop.select(backdrop.cowGroup);
    }

    /**
     * Shows the obstacle group during game play while the score group is shown.
     */
    @Override
    protected final void onResize () {
        if (inputActive && overlay.scoreGroup.isActive()) {
            setOverlay(true);
        }
    }

    /**Pauses the game.*/
    public final void pauseGame () {
        gameLogic.active = false;
        // A pausing run is left suspended, so the menu's play button resumes it.
        if (gameLogic.state == GamePhase.PAUSING) {
            gameLogic.state = GamePhase.PAUSED;
        }
        gameLogic.game.finishLoading();
    }

    /**Continues the game.*/
    public final void resumeGame () {
        overlay.deselect(overlay.scoreGroup);
        gameLogic.active = true;
        // A paused run plays on from where it was left.
        if (gameLogic.state == GamePhase.PAUSING || gameLogic.state == GamePhase.PAUSED) {
            gameLogic.state = GamePhase.PLAYING;
        }
    }
    
    /**
     * Restarts the current level.
     */
    public final void resetLevel () {
        reset();
        gameListener.onStatCleared(levelData.getBiome());
        overlay.select(overlay.scoreGroup);
        worldRenderer.clock.setPosition(0, 0);
        // A value of -2 forces the segment manager to rebuild both segments on the following
        // update.
        worldRenderer.currentSegment = -2;
        worldRenderer.update();
        gameLogic.cow = world;
        gameLogic.cow.setPosition(-4.25f, 22.125f, 0);
        com.badlogic.gdx.math.Rectangle bounds = gameLogic.cowBody;
        bounds.x = 0.0F;
        bounds.y = 0.0F;
        bounds.width = 100000.0F;
        bounds.height = 100.0F;
        // The camera bounds copy the gameplay bounds by value, so changing one later does not
        // change the other.
        com.badlogic.gdx.math.Rectangle cameraBounds = gameLogic.world.bounds;
        cameraBounds.x = bounds.x;
        cameraBounds.y = bounds.y;
        cameraBounds.width = bounds.width;
        cameraBounds.height = bounds.height;
        Vector2 position = gameLogic.cow.getHitbox().getBounds();
        gameLogic.world.snapTo(position.x, position.y);
        gameLogic.world.shaking = false;
        CowController.cannonWidth = 0.0F;
        gameLogic.energy = 0;
        gameLogic.energyMax = 4;
        gameLogic.charge = 1f;
        gameLogic.power = 1;
        gameLogic.score = 0;
        Hud hud = gameLogic.hud;
        hud.batteryMeter.setProgress(1.0F);
        hud.starMeter.setProgress(0.0F);
        hud.lifeMeter.setProgress(1.0F);
        hud.scoreLabel.setValue(0);
        hud.tooHighLabel.setActive(false);
        hud.outOfEnergyLabel.setActive(false);
        hud.outOfEnergyTime = 0.0F;
        hud.achievementTime = 0.0F;
        hud.tooHighTime = 0.0F;
        hud.achievementLabel.setActive(false);
        hud.achievementCountLabel.setActive(false);
        hud.endDelay = 0.0F;
        gameLogic.state = GamePhase.PLAYING;
        gameLogic.active = true;
        gameLogic.sounds.playSound(SoundId.WORLD_START, 1);
    }

    /**Returns to the level stage; after 30 or more seconds of play the return is deferred and the listener is reset.*/
    public final void completeLevel () {
        // Under 30 s of play the return happens at once. Otherwise it is deferred to update and
        // the timer restarts from 0.
        if (elapsedTime < 30) {
            finishLoading();
        } else {
            reloadPending = true;
            complete = true;
            gameListener.reset();
            elapsedTime = 0;
        }
    }

    /**Restarts the current level; after 30 or more seconds of play the restart is deferred and the listener is reset.*/
    public final void finishLevel () {
        // This uses the same 30 s rule as completeLevel, but it defers a restart instead of a
        // return.
        if (elapsedTime < 30) {
            levelData.render(worldRenderer);
            resetLevel();
        } else {
            restartPending = true;
            complete = true;
            gameListener.reset();
            elapsedTime = 0;
        }
    }
}
