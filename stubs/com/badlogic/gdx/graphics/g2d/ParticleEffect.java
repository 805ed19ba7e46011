// Stand-in for libGDX's ParticleEffect, written from this project's calls.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.List;

/**
 * A particle effect: a list of emitters read from a .p file (see {@link #load(FileHandle,
 * TextureAtlas, String)}), and a position. Updating advances the emitters' time; drawing does
 * nothing. The effect is complete when every emitter is.
 */
public class ParticleEffect {
    /** The emitters. */
    public final Array<ParticleEmitter> emitters = new Array<>();

    private float x;
    private float y;

    /** An effect without emitters. */
    public ParticleEffect() {
    }

    /** A copy of another effect, with copies of its emitters. */
    public ParticleEffect(ParticleEffect other) {
        for (int i = 0; i < other.emitters.size; i++) {
            emitters.add(new ParticleEmitter(other.emitters.get(i)));
        }
        x = other.x;
        y = other.y;
    }

    /**
     * Loads the emitters of a .p file, then their images from the atlas (see
     * {@link #loadEmitterImages(TextureAtlas, String)}). Emitters are separated by blank lines; each starts with
     * its name line (see {@link ParticleEmitter}).
     */
    public void load(FileHandle file, TextureAtlas atlas, String prefix) {
        emitters.clear();
        List<String> lines = new ArrayList<>();
        for (String line : (file.readString() + "\n").split("\r?\n", -1)) {
            if (!line.trim().isEmpty()) {
                lines.add(line);
            } else if (!lines.isEmpty()) {
                emitters.add(new ParticleEmitter(lines));
                lines = new ArrayList<>();
            }
        }
        loadEmitterImages(atlas, prefix);
    }

    /** Looks up every emitter's images in the atlas, by prefix + image base name. */
    public void loadEmitterImages(TextureAtlas atlas, String prefix) {
        for (int i = 0; i < emitters.size; i++) {
            emitters.get(i).loadImages(atlas, prefix);
        }
    }

    /** Start (again) from the beginning. */
    public void start() {
        for (int i = 0; i < emitters.size; i++) {
            emitters.get(i).start();
        }
    }

    /** Clears the particles and starts again. */
    public void reset() {
        for (int i = 0; i < emitters.size; i++) {
            emitters.get(i).reset();
        }
    }

    /** Stops emitting; the effect is then complete. */
    public void allowCompletion() {
        // libGDX lets live particles finish first; with none simulated here, the effect completes
        // at once.
        for (int i = 0; i < emitters.size; i++) {
            emitters.get(i).stop();
        }
    }

    /** Whether every emitter is complete. */
    public boolean isComplete() {
        for (int i = 0; i < emitters.size; i++) {
            if (!emitters.get(i).isComplete()) {
                return false;
            }
        }
        return true;
    }

    /** Sets the position. */
    public void setPosition(float newX, float newY) {
        // Only stored here; libGDX also moves every emitter to the point.
        x = newX;
        y = newY;
    }

    /** Advances the emitters by delta seconds; drawing does nothing. */
    public void draw(Batch batch, float delta) {
        for (int i = 0; i < emitters.size; i++) {
            emitters.get(i).update(delta);
        }
    }

    /** Dispose: nothing to release (the images belong to the atlas). */
    public void dispose() {
    }
}
