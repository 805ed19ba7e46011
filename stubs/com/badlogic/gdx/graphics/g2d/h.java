// Stand-in for libGDX's ParticleEffect (obfuscated name), written from this project's calls.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * A particle effect: a list of emitters read from a .p file (see {@link #a(FileHandle,
 * TextureAtlas, String)}), and a position. Updating advances the emitters' time; drawing does
 * nothing. The effect is complete when every emitter is.
 */
public class h {
    /** The emitters. */
    public final a_2<ParticleEmitter> a = new a_2<>();

    private float x;
    private float y;

    /** An effect without emitters. */
    protected h() {
    }

    /** A copy of another effect, with copies of its emitters. */
    protected h(h other) {
        for (int i = 0; i < other.a.b; i++) {
            a.add(new ParticleEmitter(other.a.get(i)));
        }
        x = other.x;
        y = other.y;
    }

    /**
     * Loads the emitters of a .p file, then their images from the atlas (see
     * {@link #a(TextureAtlas, String)}). Emitters are separated by blank lines; each starts with
     * its name line (see {@link ParticleEmitter}).
     */
    public void a(FileHandle file, TextureAtlas atlas, String prefix) {
        a.b();
        List<String> lines = new ArrayList<>();
        for (String line : (file.readString() + "\n").split("\r?\n", -1)) {
            if (!line.trim().isEmpty()) {
                lines.add(line);
            } else if (!lines.isEmpty()) {
                a.add(new ParticleEmitter(lines));
                lines = new ArrayList<>();
            }
        }
        a(atlas, prefix);
    }

    /** Looks up every emitter's images in the atlas, by prefix + image base name. */
    public void a(TextureAtlas atlas, String prefix) {
        for (int i = 0; i < a.b; i++) {
            a.get(i).loadImages(atlas, prefix);
        }
    }

    /** Start (again) from the beginning. */
    public void a() {
        for (int i = 0; i < a.b; i++) {
            a.get(i).b();
        }
    }

    /** Clears the particles and starts again. */
    public void c() {
        for (int i = 0; i < a.b; i++) {
            a.get(i).reset();
        }
    }

    /** Stops emitting; the effect is then complete. */
    public void d() {
        for (int i = 0; i < a.b; i++) {
            a.get(i).stop();
        }
    }

    /** Whether every emitter is complete. */
    public boolean e() {
        for (int i = 0; i < a.b; i++) {
            if (!a.get(i).isComplete()) {
                return false;
            }
        }
        return true;
    }

    /** Sets the position. */
    public void a(float newX, float newY) {
        x = newX;
        y = newY;
    }

    /** Advances the emitters by delta seconds; drawing does nothing. */
    public void a(Batch batch, float delta) {
        for (int i = 0; i < a.b; i++) {
            a.get(i).update(delta);
        }
    }

    /** Dispose: nothing to release (the images belong to the atlas). */
    public void b() {
    }
}
