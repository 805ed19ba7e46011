// Stand-in for libGDX's SpriteBatch, written from this project's calls.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Matrix4;

/**
 * A sprite batch: keeps its drawing and blending flags and its projection matrix. Draws and
 * flushes do nothing.
 */
public class SpriteBatch implements Batch {
    /** Whether the batch is between begin and end. */
    public boolean a;
    /** Whether blending is disabled. */
    public boolean c;
    /** Projection matrix. */
    public final Matrix4 b_3 = new Matrix4();

    public SpriteBatch() {
    }

    /** Begin. */
    public void a() {
        a = true;
    }

    /** End (flushes first). */
    public void c() {
        d();
        a = false;
    }

    /** Flush pending sprites: nothing is pending. */
    public void d() {
    }

    /** Apply the matrices after a projection change: nothing to do. */
    public void e() {
    }

    /** Dispose: nothing to release. */
    public void b() {
    }

    /** Draw raw quad vertices (x, y, colour, u, v per vertex): nothing to do. */
    public void a(Texture texture, float[] vertices, int offset, int count) {
    }
}
