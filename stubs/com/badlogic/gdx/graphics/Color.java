// Stand-in for libGDX's Color, written from this project's calls.
package com.badlogic.gdx.graphics;

/** The real-named colour; its fields live on {@link b}. */
public class Color extends b {
    public Color(float red, float green, float blue, float alpha) {
        super(red, green, blue, alpha);
    }
}
