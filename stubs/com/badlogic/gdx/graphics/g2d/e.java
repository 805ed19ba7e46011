// Stand-in for libGDX's HAlignment (obfuscated name), written from this project's calls.
package com.badlogic.gdx.graphics.g2d;

/** Horizontal text alignment: a left, b centre, c right (values 1 to 3). */
public final class e {
    public static final int a = 1;
    public static final int b = 2;
    public static final int c = 3;

    private e() {
    }

    /** All alignment values. */
    public static int[] a() {
        return new int[] {a, b, c};
    }
}
