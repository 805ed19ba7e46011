// Stand-in for libGDX's TextureRegion, written from this project's calls.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

/**
 * A rectangle of a texture: texture y, texture coordinates z, A (top-left u, v) and B, C
 * (bottom-right u2, v2), and the size in pixels D by E.
 */
public class TextureRegion {
    public Texture y;
    public float z;
    public float A;
    public float B;
    public float C;
    public int D;
    public int E;

    /** A region without a texture. */
    public TextureRegion() {
    }

    /** The whole texture. */
    public TextureRegion(Texture texture) {
        setPixels(texture, 0, 0, texture.getWidth(), texture.getHeight());
    }

    /** A copy of another region. */
    TextureRegion(TextureRegion region) {
        copyFrom(region);
    }

    /** A rectangle of the texture in pixels. */
    TextureRegion(Texture texture, int left, int top, int width, int height) {
        setPixels(texture, left, top, width, height);
    }

    final void setPixels(Texture texture, int left, int top, int width, int height) {
        y = texture;
        float invWidth = 1f / texture.getWidth();
        float invHeight = 1f / texture.getHeight();
        z = left * invWidth;
        A = top * invHeight;
        B = (left + width) * invWidth;
        C = (top + height) * invHeight;
        D = Math.abs(width);
        E = Math.abs(height);
    }

    final void copyFrom(TextureRegion region) {
        y = region.y;
        z = region.z;
        A = region.A;
        B = region.B;
        C = region.C;
        D = region.D;
        E = region.E;
    }

    /** Recomputes the pixel size after a texture coordinate changed. */
    final void updateSize() {
        if (y != null) {
            D = Math.round(Math.abs(B - z) * y.getWidth());
            E = Math.round(Math.abs(C - A) * y.getHeight());
        }
    }
}
