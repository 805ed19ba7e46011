// Stand-in for libGDX's Color, written from this project's calls.
package com.badlogic.gdx.graphics;

/** An RGBA colour; fields u, v, w, x are red, green, blue and alpha (0..1). */
public class Color {
    public float r;
    public float g;
    public float b;
    public float a;

    public Color(float red, float green, float blue, float alpha) {
        // Not clamped, unlike libGDX.
        r = red;
        g = green;
        b = blue;
        a = alpha;
    }
}
