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
    public boolean drawing;
    /** Whether blending is disabled. */
    public boolean blendingDisabled;
    /** Projection matrix. */
    public final Matrix4 projectionMatrix = new Matrix4();

    public SpriteBatch() {
    }

    /** Begin. */
    public void begin() {
        // Unchecked here; libGDX throws IllegalStateException for begin while drawing or end while
        // not.
        drawing = true;
    }

    /** End (flushes first). */
    public void end() {
        flush();
        drawing = false;
    }

    /** Flush pending sprites: nothing is pending. */
    public void flush() {
    }

    /** Apply the matrices after a projection change: nothing to do. */
    public void setupMatrices() {
    }

    /** Dispose: nothing to release. */
    public void dispose() {
    }

    /** Draw raw quad vertices (x, y, colour, u, v per vertex): nothing to do. */
    public void draw(Texture texture, float[] vertices, int offset, int count) {
    }
}
