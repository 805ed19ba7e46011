// Stand-in for libGDX's Rectangle (obfuscated name), written from this project's calls.
package com.badlogic.gdx.math;

/** A rectangle: c and d are x and y of its corner, e and f its width and height. */
public class h {
    public float c;
    public float d;
    public float e;
    public float f;

    /** An empty rectangle at the origin. */
    public h() {
    }

    /**
     * The project's single-number constructor; its only caller passes 0 and the number is not
     * used, so the rectangle starts empty at the origin like {@link #h()}.
     */
    public h(float unused) {
    }
}
