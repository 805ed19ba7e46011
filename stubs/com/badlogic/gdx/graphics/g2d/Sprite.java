// Stand-in for libGDX's Sprite, written from this project's calls.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

/** The real-named sprite; all members live on {@link s}. */
public class Sprite extends s {
    public Sprite(TextureRegion region) {
        super(region);
    }

    public Sprite(Texture texture) {
        super(texture);
    }
}
