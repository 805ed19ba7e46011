// Stand-in for libGDX's SpriteBatch (obfuscated name), written from this project's calls.
package com.badlogic.gdx.graphics.g2d;

/** The sprite batch the project creates; members on {@link SpriteBatch}. */
public class t extends a {
    public t() {
    }
}
