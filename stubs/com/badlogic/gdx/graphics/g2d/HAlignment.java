// Stand-in for libGDX's HAlignment, written from this project's calls.
package com.badlogic.gdx.graphics.g2d;

/** Horizontal text alignment: left, centre and right (values 1 to 3). */
public final class HAlignment {
    /**
     * libGDX's HAlignment is an enum; these are plain ints.
     */
    public static final int LEFT = 1;
    public static final int CENTER = 2;
    public static final int RIGHT = 3;

    private HAlignment() {
    }

    /** All alignment values. */
    public static int[] values() {
        return new int[] {LEFT, CENTER, RIGHT};
    }
}
