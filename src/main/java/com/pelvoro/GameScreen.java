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
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.pelvoro.world.GrassLevel;
import com.pelvoro.world.VolcanoStage;
import com.pelvoro.world.SnowLevel;
import com.pelvoro.gameplay.InputHandler;
import com.badlogic.gdx.math.Rectangle;

public final class GameScreen extends RenderGame {
    private AbstractCow cow;
    private AchievementManager achievements;
    public LevelStage levelStage;
    public GameStage overlay;
    public Level grassLevel;
    public Level volcanoLevel;
    public Level snowLevel;
    public Level levelData;
    public CowController gameLogic;
    private InputProcessor inputProcessor;
    private InputMultiplexer inputMultiplexer;
    private CollisionHandler collisionHandler;
    private LevelSegmentManager segmentManager;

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
            levelStage.drawFrame(batch, delta); 
        } else {
            // Game
            if (!complete) {
                if (restartPending) {
                    levelData.generate(segmentManager);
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
            segmentManager.sceneRenderer.render(batch, renderAlpha);
            painter.render(segmentManager.cameraController);
            batch.begin();
            cow.draw(batch, renderAlpha);
            segmentManager.update();
            segmentManager.current.drawBase(batch, renderAlpha); 
            segmentManager.next.drawBase(batch, renderAlpha); 
            segmentManager.current.drawDetail(batch, renderAlpha); 
            segmentManager.next.drawDetail(batch, renderAlpha); 
            batch.end();
            // Depth writes are switched off before the layer batch so the layers do not hide one
            // another. Geometry is drawn first, then layers, then effects.
            Gdx.gl.glDepthMask(false);
            segmentManager.current.drawBaseLayer(painter.painter);
            segmentManager.next.drawBaseLayer(painter.painter);
            segmentManager.current.drawDetailLayer(painter.painter);
            segmentManager.next.drawDetailLayer(painter.painter);
            batch.begin();
            cow.renderEffects(batch, renderAlpha);
            batch.end();
            overlay.drawFrame(batch, delta);
        }
    }

    /**
     * Reports the level's stat and adds the given score to the level.
     */
    public final void addLevelScore (final int score) {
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
            cow = levelData.getCow();
            collisionHandler.hitTarget = cow;
            levelStage.applyState(levelData);
            overlay.worldCompleteDialog.setResults(levelData.getScore(), levelData.getLevel(), levelData.getProgress());
            EntitySpawner spawner = levelData.getSpawner();
            ThemeBase background = levelData.getBackground();
            segmentManager.sceneRenderer.applyLayout(background);
            segmentManager.current.setup(spawner, background);
            segmentManager.next.setup(spawner, background);
            // The loop assumes columns holds at least 21 entries.
            for (int index = 0; index < 21; index++) {
                segmentManager.columns[index].theme = background;
            }
            // A new level starts in ENDED, so fixedUpdate skips collisions until resetLevel sets
            // PLAYING.
            gameLogic.state = GamePhase.ENDED;
        }
    }
    
    /**
     * Mutes or unmutes the sound.
     * @param muted True to mute, false to unmute
    **/
    @Override
    public final void setMuted (final boolean muted) {
        super.setMuted(muted);
        // The same flag goes to the score control, which saves it.
        scoreControl.setMuted(muted);
    }

    /**
     * Forwards the screen's aspect ratio to the stages, the camera and the background, then
     * updates the game logic.
     * @param aspectRatio Width over height of the screen
     */
    @Override
    protected final void applyAspectRatio (final float aspectRatio) {
        levelStage.resize(aspectRatio);
        overlay.resize(aspectRatio);
        segmentManager.cameraController.setScreenAspect(aspectRatio);
        segmentManager.sceneRenderer.setScreenAspect(aspectRatio);
        // A fixed large value is passed here as the time step.
        gameLogic.update(100f);
    }
    
    /**
     * Shows the pause menu and stops the game logic.
     * @param animated True to open it with its animation, false to show it at once
    **/
    public final void showPauseMenu (final boolean animated) {
        if (animated) {
            overlay.select(overlay.pauseMenu);
        } else {
            overlay.deselect(overlay.pauseMenu);
        }
        // Game logic is stopped whichever way the group is toggled.
        gameLogic.active = false;
        // A run in play is pausing until it is resumed or left for the menu.
        if (gameLogic.state == GamePhase.PLAYING) {
            gameLogic.state = GamePhase.PAUSING;
        }
    }

    /**
     * Starts the level unless a pending unlock is announced first.
     * @param throughRestart True to start through {@link #restartLevel()}, false to start at once
    **/
    public final void startLevel (final boolean throughRestart) {
        // Nothing starts while an unlock dialog is shown.
        if (levelData.tryUnlock()) {
            if (throughRestart) {
                restartLevel();
            } else {
                levelData.generate(segmentManager);
                resetLevel();
            }
        }
    }
    
    /**
     * Switches the input handlers for the menu and game play.
     * @param game True to focus on game play, false to focus on menu
    **/
    public final void setInputActive (final boolean gamePlay) {
        inputActive = gamePlay;
        if (gamePlay) {
            Gdx.input.setInputProcessor(inputMultiplexer);
            levelStage.clearSelection();
        } else {
            Gdx.input.setInputProcessor(levelStage);
            overlay.clearSelection();
        }
    }
    
    @Override
    protected final Repository createScene () {
        return new GameAssets();
    }
    
    @Override
    protected final SceneRenderer createRenderer () {
        Texture loadingSprite = ParticleLoader.loadTexture("menu/loading_progress.png");
        // The progress total counts each asset plus one final step for building the stages once
        // loading ends.
        int numAssets = repository.textures.size + repository.atlases.size + repository.particles.size + repository.sounds.size + 1;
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
                TextureAtlas particleTexture = repository.getAtlas(atlasId);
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
            achievements = new AchievementManager(this, scoreControl);
            levelStage = new LevelStage(this, achievements, repository);
            overlay = new GameStage(this, repository);
            grassLevel = new GrassLevel(this, achievements, repository);
            volcanoLevel = new VolcanoStage(this, achievements, repository);
            snowLevel = new SnowLevel(this, achievements, repository);
            segmentManager = new LevelSegmentManager(repository);
            gameLogic = new CowController(this, repository, achievements, overlay.hud, segmentManager.cameraController);
            inputProcessor = new InputHandler(this, gameLogic);
            inputMultiplexer = new InputMultiplexer();
            inputMultiplexer.addProcessor(overlay);
            inputMultiplexer.addProcessor(inputProcessor);
            collisionHandler = new CollisionHandler(gameLogic, segmentManager);
            repository.muted = scoreControl.isMuted();
            repository.playSound(SoundId.MENU_LOADED, 1.0f);
            setLevel(grassLevel);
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
            cow.updateMovement(segmentManager, 0.016666668F);
        }
        segmentManager.current.update(segmentManager);
        // Update the next segment once the camera comes near it
        if (segmentManager.cameraController.getX() + 5 > segmentManager.next.time) {
            segmentManager.next.update(segmentManager);
        }
        if (gameLogic.state != GamePhase.WAITING &&
            gameLogic.state != GamePhase.ENDED) {
            collisionHandler.handleCollisions(collisionHandler.segmentManager.current);
            collisionHandler.handleCollisions(collisionHandler.segmentManager.next);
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
                gameLogic.repository.playSound(SoundId.BATTERY_EMPTY, 1.0F);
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
            gameLogic.game.addLevelScore(gameLogic.score);
        }
    }

    /**Shows the level stage for the current level.*/
    public final void finishLoading () {
        levelStage.applyState(levelData);
        levelStage.select(levelStage.levelEndMenu);
    }

    /**
     * Shows the pause menu during game play while the HUD is shown.
     */
    @Override
    protected final void onResize () {
        if (inputActive && overlay.hud.isActive()) {
            showPauseMenu(true);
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
        overlay.deselect(overlay.hud);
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
        overlay.select(overlay.hud);
        segmentManager.cameraController.setPosition(0, 0);
        // A value of -2 forces the segment manager to rebuild both segments on the following
        // update.
        segmentManager.currentSegment = -2;
        segmentManager.update();
        gameLogic.cow = cow;
        gameLogic.cow.setPosition(-4.25f, 22.125f, 0);
        Rectangle bounds = gameLogic.cowBody;
        bounds.x = 0.0F;
        bounds.y = 0.0F;
        bounds.width = 100000.0F;
        bounds.height = 100.0F;
        // The camera bounds copy the gameplay bounds by value, so changing one later does not
        // change the other.
        Rectangle cameraBounds = gameLogic.cameraController.bounds;
        cameraBounds.x = bounds.x;
        cameraBounds.y = bounds.y;
        cameraBounds.width = bounds.width;
        cameraBounds.height = bounds.height;
        Vector2 position = gameLogic.cow.getHitbox().getBounds();
        gameLogic.cameraController.snapTo(position.x, position.y);
        gameLogic.cameraController.shaking = false;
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
        gameLogic.repository.playSound(SoundId.WORLD_START, 1);
    }

    /**Returns to the level stage; after 30 or more seconds of play the return is deferred and the listener is reset.*/
    public final void returnToMenu () {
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
    public final void restartLevel () {
        // This uses the same 30 s rule as returnToMenu, but it defers a restart instead of a
        // return.
        if (elapsedTime < 30) {
            levelData.generate(segmentManager);
            resetLevel();
        } else {
            restartPending = true;
            complete = true;
            gameListener.reset();
            elapsedTime = 0;
        }
    }
}
