// Stand-in for libGDX's SpriteBatch (obfuscated name), written from this project's calls.
package com.badlogic.gdx.graphics.g2d;

/** The obfuscated batch name between {@link SpriteBatch} and {@link t}; members on SpriteBatch. */
public class a extends SpriteBatch {
    public a() {
    }
}
