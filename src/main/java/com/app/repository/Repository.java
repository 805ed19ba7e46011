/*
 * Holds fixed-size tables of texture, atlas, particle and sound slots, indexed by the ordinal of
 * the matching key interface, plus growable lists of effects, fonts and meshes created at runtime.
 * The constructor fills every slot with an empty entry, calls the four define hooks where a
 * subclass sets paths and settings, then logs any slot still undefined. Objects stored in the
 * entries and in the runtime lists are released by GameApplication.dispose.
 */
package com.app.repository;

import com.almevia.ResettableEmitter;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.VertexAttribute;

public abstract class Repository {
    /**
     * Fonts returned by obtainCache, kept so they can be disposed.
     */
    Array cachedFonts;
    /**
     * Effects returned by createSprite, kept so they can be disposed.
     */
    Array sprites;
    public Array meshes;
    public Array atlases;
    public Array textures;
    public Array particles;
    public Array sounds;
    /**
     * When true, playSound does nothing; GameApplication.setMuted sets it.
     */
    public boolean muted = false;
    public int textureCount;
    public int atlasCount;
    public int particleCount;
    public int soundCount;

    /**
     * Array(false, n) creates an unordered list with capacity n, and each loop then adds n
     * entries, so every ordinal below n is a valid index.
     */
    public Repository(int numTextures, int numAtlases, int numParticles, int numSounds) {
        textures = new Array(false, numTextures);
        for (int i = 0; i < numTextures; i++) {
            textures.add(new TextureEntry(this, (byte) 0));
        }
        atlases = new Array(false, numAtlases);
        for (int i = 0; i < numAtlases; i++) {
            atlases.add(new AtlasEntry(this, (byte) 0));
        }
        particles = new Array(false, numParticles);
        for (int i = 0; i < numParticles; i++) {
            particles.add(new ParticleEntry(this, (byte) 0));
        }
        sprites = new Array();
        sounds = new Array(false, numSounds);
        for (int i = 0; i < numSounds; i++) {
            sounds.add(new SoundEntry(this, (byte) 0));
        }
        cachedFonts = new Array();
        meshes = new Array();
        // The define hooks run from this constructor, before any subclass field initializers or
        // constructor body, so they can rely only on the state set up above.
        defineTextures();
        defineAtlases();
        defineParticles();
        defineSounds();
        validate();
    }

    protected abstract void defineTextures();

    protected abstract void defineAtlases();

    protected abstract void defineParticles();

    protected abstract void defineSounds();

    // Logs every resource slot that the subclass left undefined.
    private void validate() {
        for (int i = 0; i < this.textures.size; i++) {
            String path = ((TextureEntry) this.textures.get(i)).path;
            if (path == null || path.length() == 0) {
                Gdx.app.error("Repository", "Texture " + i + " is not defined - program might crash");
            }
        }
        for (int i = 0; i < this.atlases.size; i++) {
            String path = ((AtlasEntry) this.atlases.get(i)).path;
            if (path == null || path.length() == 0) {
                Gdx.app.error("Repository", "TextureAtlas " + i + " is not defined - program might crash");
            }
        }
        for (int i = 0; i < this.particles.size; i++) {
            // Unlike the other lists, only a null path is reported here; an empty path passes.
            if (((ParticleEntry) this.particles.get(i)).path == null) {
                Gdx.app.error("Repository", "ParticleEffect " + i + " is not defined - program might crash");
            }
        }
        for (int i = 0; i < this.sounds.size; i++) {
            String path = ((SoundEntry) this.sounds.get(i)).path;
            if (path == null || path.length() == 0) {
                Gdx.app.error("Repository", "Sound " + i + " is not defined - program might crash");
            }
        }
    }

    private void setTexture(TextureKey textureId, String path, Pixmap.Format format, Texture.TextureWrap wrapU, Texture.TextureWrap wrapV, Texture.TextureFilter filter) {
        // ordinal() indexes the table directly, and an ordinal at or beyond the count given to the
        // constructor makes Array.get throw. Defining a path also sets loaded to true.
        TextureEntry entry = (TextureEntry) this.textures.get(textureId.ordinal());
        entry.path = path;
        entry.loaded = true;
        entry.wrapU = wrapU;
        entry.wrapV = wrapV;
        entry.filter = filter;
        entry.format = format;
    }

    /**
     * The defaults are no explicit format, clamp-to-edge wrapping in both directions and linear
     * filtering.
     */
    public final void setTexturePath(TextureKey textureId, String str) {
        setTexturePath(textureId, str, null, Texture.TextureWrap.ClampToEdge, Texture.TextureWrap.ClampToEdge);
    }

    public final void setTexturePath(TextureKey textureId, String path, Texture.TextureWrap wrapU, Texture.TextureWrap wrapV) {
        setTexture(textureId, path, null, wrapU, wrapV, Texture.TextureFilter.Linear);
    }

    public final void setTexturePath(TextureKey textureId, String path, Pixmap.Format format, Texture.TextureWrap wrapU, Texture.TextureWrap wrapV) {
        setTexture(textureId, path, format, wrapU, wrapV, Texture.TextureFilter.Linear);
    }

    public final void setSoundPath(SoundKey id, String path) {
        ((SoundEntry) this.sounds.get(id.ordinal())).path = path;
    }

    /**
     * atlasId is stored as effectType next to the path.
     */
    public final void setParticleEffect(ParticleKey id, String path, AtlasKey atlasId) {
        ParticleEntry particleEntry = (ParticleEntry) this.particles.get(id.ordinal());
        particleEntry.path = path;
        particleEntry.effectType = atlasId;
    }

    public final void setAtlasPath(AtlasKey id, String str) {
        ((AtlasEntry) this.atlases.get(id.ordinal())).path = str;
    }

    public final Texture getTexture(TextureKey textureId) {
        return ((TextureEntry) this.textures.get(textureId.ordinal())).texture;
    }

    public final TextureAtlas getAtlas(AtlasKey atlasId) {
        return ((AtlasEntry) this.atlases.get(atlasId.ordinal())).atlas;
    }

    /**
     * Creates a static mesh with room for size vertices and size indices, and records it so
     * GameApplication.dispose can release it.
     */
    public final Mesh createMesh(int size, VertexAttribute... vertexAttributes) {
        Mesh mesh = new Mesh(true, size, size, vertexAttributes);
        this.meshes.add(mesh);
        return mesh;
    }

    /**
     * The played flag silences repeat requests within one frame, and GameApplication.render clears
     * it at the start of every running frame; a muted call leaves the flag unchanged.
     */
    public final void playSound(SoundKey soundId, float volume) {
        if (!this.muted) {
            SoundEntry entry = (SoundEntry) this.sounds.get(soundId.ordinal());
            if (!entry.played) {
                entry.sound.play(volume);
                entry.played = true;
            }
        }
    }

    protected abstract BitmapFont createCache();

    /**
     * Wraps the slot's template effect in a ResettableEmitter, records it for disposal, then loads
     * the emitter images from atlas with an empty name prefix.
     */
    public final ParticleEffect createSprite(ParticleKey particleId, TextureAtlas atlas) {
        ParticleEffect resettableEmitter = new ResettableEmitter(((ParticleEntry) this.particles.get(particleId.ordinal())).effect);
        this.sprites.add(resettableEmitter);
        resettableEmitter.loadEmitterImages(atlas, "");
        return resettableEmitter;
    }

    /**
     * createCache supplies a fresh font; the integer flags on the font and on its cache are
     * cleared before it is recorded for disposal.
     */
    public final BitmapFont obtainCache() {
        BitmapFont font = createCache();
        font.integer = false;
        font.cache.integer = false;
        this.cachedFonts.add(font);
        return font;
    }
}
