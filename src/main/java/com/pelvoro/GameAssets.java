/*
 * Registers the file path of every game asset against its enum id, so the shared repository can
 * load textures, atlases, particle effects and sounds and hand them out by key. The constructor
 * sizes the repository from the four id enums, and each define method registers every constant of
 * its enum exactly once. GameScreen.load then loads these entries one per call, in texture, atlas,
 * particle and sound order, so each particle effect can look up an atlas that is already loaded.
 * createCache builds the bitmap font from the FONT texture.
 */
package com.pelvoro;

import com.almevia.ParticleLoader;
import com.app.repository.Repository;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;

public final class GameAssets extends Repository {
    /**
     * The counts are passed in texture, atlas, particle and sound order and come from the enums,
     * so adding a constant changes them with no edit here; a new constant still needs its own set
     * call below.
     */
    public GameAssets () {
        super(TextureId.values().length, AtlasId.values().length, ParticleId.values().length, SoundId.values().length);
    }

    /**
     * The menu, font and plain entries use the two-argument form, the others pass two wrap modes,
     * and the three terrain textures also pass a pixel format.
     */
    @Override
    protected final void defineTextures () {
        setTexturePath(TextureId.FONT, "fonts/full.png");
        setTexturePath(TextureId.MENU_GRASS, "menu/menu_grass.png");
        setTexturePath(TextureId.MENU_SNOW, "menu/menu_snow.png");
        setTexturePath(TextureId.MENU_VOLCANO, "menu/menu_volcano.png");
        // Backgrounds and gradients pass Repeat then ClampToEdge, so they tile along the first
        // axis and clamp at the edge along the second.
        setTexturePath(TextureId.BACKGROUND_GRASS1, "backgrounds/grass_bg1.png", Texture.TextureWrap.Repeat, Texture.TextureWrap.ClampToEdge);
        setTexturePath(TextureId.BACKGROUND_GRASS2, "backgrounds/grass_bg2.png", Texture.TextureWrap.Repeat, Texture.TextureWrap.ClampToEdge);
        setTexturePath(TextureId.BACKGROUND_SNOW1, "backgrounds/snow_bg1.png", Texture.TextureWrap.Repeat, Texture.TextureWrap.ClampToEdge);
        setTexturePath(TextureId.BACKGROUND_SNOW2, "backgrounds/snow_bg2.png", Texture.TextureWrap.Repeat, Texture.TextureWrap.ClampToEdge);
        setTexturePath(TextureId.BACKGROUND_VOLCANO1, "backgrounds/volcano_bg1.png", Texture.TextureWrap.Repeat, Texture.TextureWrap.ClampToEdge);
        setTexturePath(TextureId.BACKGROUND_VOLCANO2, "backgrounds/volcano_bg2.png", Texture.TextureWrap.Repeat, Texture.TextureWrap.ClampToEdge);
        // The button textures reverse that pair, clamping on the first axis and repeating on the
        // second.
        setTexturePath(TextureId.EXIT, "textures/exit.png", Texture.TextureWrap.ClampToEdge, Texture.TextureWrap.Repeat);
        setTexturePath(TextureId.HIGHSCORE, "textures/highscore.png", Texture.TextureWrap.ClampToEdge, Texture.TextureWrap.Repeat);
        setTexturePath(TextureId.INFO, "textures/info.png", Texture.TextureWrap.ClampToEdge, Texture.TextureWrap.Repeat);
        // Surface textures repeat on both axes, so they can tile in either direction.
        setTexturePath(TextureId.GRASS, "textures/grass.png", Texture.TextureWrap.Repeat, Texture.TextureWrap.Repeat);
        // Terrain textures are loaded as RGB565, a 16-bit format with no alpha channel, so any
        // transparency in these images is dropped; GameScreen.load passes this format to the
        // texture loader.
        setTexturePath(TextureId.GRASS_TERRAIN, "textures/grass_terrain.png", Pixmap.Format.RGB565, Texture.TextureWrap.Repeat, Texture.TextureWrap.Repeat);
        setTexturePath(TextureId.GRASS_WATER, "textures/grass_water.png", Texture.TextureWrap.Repeat, Texture.TextureWrap.Repeat);
        setTexturePath(TextureId.GRASS_TERRAIN_GRADIENT, "textures/grass_terrain_gradient.png", Texture.TextureWrap.Repeat, Texture.TextureWrap.ClampToEdge);
        setTexturePath(TextureId.GRASS_WATER_GRADIENT, "textures/grass_water_gradient.png", Texture.TextureWrap.Repeat, Texture.TextureWrap.ClampToEdge);
        setTexturePath(TextureId.SNOW_GRASS, "textures/snow_grass.png", Texture.TextureWrap.Repeat, Texture.TextureWrap.Repeat);
        setTexturePath(TextureId.SNOW_TERRAIN_GRADIENT, "textures/snow_terrain_gradient.png", Texture.TextureWrap.Repeat, Texture.TextureWrap.ClampToEdge);
        setTexturePath(TextureId.SNOW_TERRAIN, "textures/snow_terrain.png", Pixmap.Format.RGB565, Texture.TextureWrap.Repeat, Texture.TextureWrap.Repeat);
        setTexturePath(TextureId.SNOW_WATER_GRADIENT, "textures/snow_water_gradient.png", Texture.TextureWrap.Repeat, Texture.TextureWrap.ClampToEdge);
        setTexturePath(TextureId.VOLCANO_GRASS, "textures/volcano_grass.png", Texture.TextureWrap.Repeat, Texture.TextureWrap.Repeat);
        setTexturePath(TextureId.VOLCANO_LAVA, "textures/volcano_lava.png", Texture.TextureWrap.Repeat, Texture.TextureWrap.Repeat);
        setTexturePath(TextureId.VOLCANO_TERRAIN, "textures/volcano_terrain.png", Pixmap.Format.RGB565, Texture.TextureWrap.Repeat, Texture.TextureWrap.Repeat);
        setTexturePath(TextureId.VOLCANO_LAVA_GRADIENT, "textures/volcano_lava_gradient.png", Texture.TextureWrap.Repeat, Texture.TextureWrap.ClampToEdge);
        setTexturePath(TextureId.VOLCANO_TERRAIN_GRADIENT, "textures/volcano_terrain_gradient.png", Texture.TextureWrap.Repeat, Texture.TextureWrap.ClampToEdge);
    }

    /**
     * Atlases are loaded after textures but before any particle effect, because particle entries
     * name their atlas by AtlasId.
     */
    @Override
    protected final void defineAtlases () {
        setAtlasPath(AtlasId.MENU, "texturemaps/menu.atlas");
        setAtlasPath(AtlasId.GRASS, "texturemaps/grass.atlas");
        setAtlasPath(AtlasId.SNOW, "texturemaps/snow.atlas");
        setAtlasPath(AtlasId.VOLCANO, "texturemaps/volcano.atlas");
    }

    /**
     * The atlas argument names the atlas whose regions the effect uses. For example, FIREBALL
     * points at VOLCANO, so GameScreen.load calls getAtlas(AtlasId.VOLCANO) and passes that atlas
     * with fireball.p to the effect loader. A null atlas id makes load skip the effect while still
     * counting it as loaded.
     */
    @Override
    protected final void defineParticles () {
        setParticleEffect(ParticleId.BUBBLE_BURST, "bubble_burst.p", AtlasId.GRASS);
        setParticleEffect(ParticleId.BUBBLE_TRAIL, "bubble_trail.p", AtlasId.GRASS);
        setParticleEffect(ParticleId.BUBBLIFIER, "bubblifier.p", AtlasId.GRASS);
        setParticleEffect(ParticleId.CANNON_LAUNCH, "cannon_launch.p", AtlasId.GRASS);
        setParticleEffect(ParticleId.CANNON_LAUNCH_EXPLOSION, "cannon_launch_explosion.p", AtlasId.GRASS);
        setParticleEffect(ParticleId.FIREBALL, "fireball.p", AtlasId.VOLCANO);
        setParticleEffect(ParticleId.FIREWALL, "firewall.p", AtlasId.VOLCANO);
        setParticleEffect(ParticleId.GEM, "gem.p", AtlasId.VOLCANO);
        setParticleEffect(ParticleId.JETPACK, "jetpack.p", AtlasId.VOLCANO);
        setParticleEffect(ParticleId.WATER_SPLASH, "water_splash.p", AtlasId.GRASS);
        setParticleEffect(ParticleId.LAVA_SPLASH, "lava_splash.p", AtlasId.VOLCANO);
        setParticleEffect(ParticleId.MOLEHILL, "molehill.p", AtlasId.GRASS);
        setParticleEffect(ParticleId.SLEIGH, "sleigh.p", AtlasId.SNOW);
        setParticleEffect(ParticleId.VOLCANO_VENT, "volcano_vent.p", AtlasId.VOLCANO);
        setParticleEffect(ParticleId.WOODPECKER, "woodpecker.p", AtlasId.GRASS);
        setParticleEffect(ParticleId.WOODPECKER_SMOKE_TRAIL, "woodpecker_smoke_trail.p", AtlasId.GRASS);
    }


    /**
     * Each sound file carries its id's name in lower case. GameScreen plays sounds by id, for
     * example MENU_LOADED with 1.0 once loading ends and TOO_HIGH with 0.35 while the flying cow
     * is high and rising.
     */
    @Override
    protected final void defineSounds () {
        setSoundPath(SoundId.ACHIEVEMENT, "achievement.wav");
        setSoundPath(SoundId.ANGRY_MOLE, "angry_mole.wav");
        setSoundPath(SoundId.BATTERY_EMPTY, "battery_empty.wav");
        setSoundPath(SoundId.BLUEBIRD, "bluebird.wav");
        setSoundPath(SoundId.BONEDINO, "bonedino.wav");
        setSoundPath(SoundId.BUBBLE_BOUNCE, "bubble_bounce.wav");
        setSoundPath(SoundId.BUBBLE_BURST, "bubble_burst.wav");
        setSoundPath(SoundId.BUBBLE_FORM, "bubble_form.wav");
        setSoundPath(SoundId.CANNON_AIM, "cannon_aim.wav");
        setSoundPath(SoundId.CANNON_FIRE, "cannon_fire.wav");
        setSoundPath(SoundId.COW_BOUNCE, "cow_bounce.wav");
        setSoundPath(SoundId.COW_FLAP, "cow_flap.wav");
        setSoundPath(SoundId.COW_HURT, "cow_hurt.wav");
        setSoundPath(SoundId.COW_JETPACK, "cow_jetpack.wav");
        setSoundPath(SoundId.COW_JUMP, "cow_jump.wav");
        setSoundPath(SoundId.COW_MOO, "cow_moo.wav");
        setSoundPath(SoundId.COW_REFILL, "cow_refill.wav");
        setSoundPath(SoundId.COW_ROLL, "cow_roll.wav");
        setSoundPath(SoundId.COW_SLEIGH, "cow_sleigh.wav");
        setSoundPath(SoundId.FALLING_ROCK, "falling_rock.wav");
        setSoundPath(SoundId.FLAG, "flag.wav");
        setSoundPath(SoundId.GEM, "gem.wav");
        setSoundPath(SoundId.HEDGEHOG, "hedgehog.wav");
        setSoundPath(SoundId.LAVA_SPLASH, "lava_splash.wav");
        setSoundPath(SoundId.MEGA_STAR, "mega_star.wav");
        setSoundPath(SoundId.MENU_CLICKED, "menu_clicked.wav");
        setSoundPath(SoundId.MENU_LEVELUP, "menu_levelup.wav");
        setSoundPath(SoundId.MENU_LOADED, "menu_loaded.wav");
        setSoundPath(SoundId.MENU_POPUP, "menu_popup.wav");
        setSoundPath(SoundId.MENU_UNLOCK, "menu_unlock.wav");
        setSoundPath(SoundId.MOLEHILL, "molehill.wav");
        setSoundPath(SoundId.PLANT, "plant.wav");
        setSoundPath(SoundId.SNAIL, "snail.wav");
        setSoundPath(SoundId.SNOWMAN, "snowman.wav");
        setSoundPath(SoundId.SPECTATOR, "spectator.wav");
        setSoundPath(SoundId.STAR, "star.wav");
        setSoundPath(SoundId.STRAW_BALE, "straw_bale.wav");
        setSoundPath(SoundId.TOO_HIGH, "too_high.wav");
        setSoundPath(SoundId.VOLCANO_VENT, "volcano_vent.wav");
        setSoundPath(SoundId.WATER_SPLASH, "water_splash.wav");
        setSoundPath(SoundId.WOODPECKER, "woodpecker.wav");
        setSoundPath(SoundId.WORLD_START, "world_start.wav");
    }

    /**
     * Reads the FONT texture through getTexture, so that texture must be registered in
     * defineTextures and loaded before this runs; fonts/full.fnt supplies the glyph layout for it.
     */
    @Override
    protected final BitmapFont createCache () {
        return ParticleLoader.loadSpriteEffect("fonts/full.fnt", getTexture(TextureId.FONT));
    }
}
