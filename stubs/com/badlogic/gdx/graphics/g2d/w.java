// Stand-in for libGDX's TextureAtlas.AtlasRegion (obfuscated name), written from this project's calls.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

/**
 * A region of an atlas page. D by E is the rectangle the region occupies on the page, so for a
 * region stored rotated ({@link #i}) it is the atlas size with width and height swapped.
 */
public class w extends ab {
    /** Whether the region is stored rotated by 90 degrees on the page. */
    public boolean i;

    final String name;
    final int index;

    w(Texture page, int left, int top, int width, int height, boolean rotated, String name, int index) {
        super(page, left, top, width, height);
        this.i = rotated;
        this.name = name;
        this.index = index;
    }
}
