// Stand-in for libGDX's TextureRegion (obfuscated name), written from this project's calls.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

/** The obfuscated region name; fields live on {@link TextureRegion}. */
public class ab extends TextureRegion {
    ab() {
    }

    ab(Texture texture) {
        super(texture);
    }

    ab(TextureRegion region) {
        super(region);
    }

    ab(Texture texture, int left, int top, int width, int height) {
        super(texture, left, top, width, height);
    }
}
