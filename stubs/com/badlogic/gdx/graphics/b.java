// Stand-in for libGDX's Color (obfuscated name), written from this project's calls.
package com.badlogic.gdx.graphics;

/** An RGBA colour; fields u, v, w, x are red, green, blue and alpha (0..1). */
public class b {
    public float u;
    public float v;
    public float w;
    public float x;

    public b(float red, float green, float blue, float alpha) {
        u = red;
        v = green;
        w = blue;
        x = alpha;
    }
}
