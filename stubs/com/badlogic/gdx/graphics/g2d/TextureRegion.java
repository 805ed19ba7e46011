// Stand-in for libGDX's TextureRegion, written from this project's calls.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

/**
 * A rectangle of a texture: texture y, texture coordinates z, A (top-left u, v) and B, C
 * (bottom-right u2, v2), and the size in pixels D by E.
 */
public class TextureRegion {
    public Texture texture;
    public float u;
    public float v;
    public float u2;
    public float v2;
    public int regionWidth;
    public int regionHeight;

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
        this.texture = texture;
        float invWidth = 1f / texture.getWidth();
        float invHeight = 1f / texture.getHeight();
        u = left * invWidth;
        v = top * invHeight;
        u2 = (left + width) * invWidth;
        v2 = (top + height) * invHeight;
        regionWidth = Math.abs(width);
        regionHeight = Math.abs(height);
    }

    final void copyFrom(TextureRegion region) {
        texture = region.texture;
        u = region.u;
        v = region.v;
        u2 = region.u2;
        v2 = region.v2;
        regionWidth = region.regionWidth;
        regionHeight = region.regionHeight;
    }

    /** Recomputes the pixel size after a texture coordinate changed. */
    final void updateSize() {
        if (texture != null) {
            regionWidth = Math.round(Math.abs(u2 - u) * texture.getWidth());
            regionHeight = Math.round(Math.abs(v2 - v) * texture.getHeight());
        }
    }
}
