// Stand-in for libGDX's NumberUtils, written from this project's calls.
package com.badlogic.gdx.utils;

/** Packs an ABGR colour int (alpha in the top byte, red in the lowest) into one float and back. */
public final class NumberUtils {
    private NumberUtils() {
    }

    /**
     * The colour bits as a float. The lowest alpha bit is dropped so the bits never form a NaN,
     * whose bit pattern the VM may change.
     */
    public static float intToFloatColor(int abgr) {
        return Float.intBitsToFloat(abgr & 0xfeffffff);
    }

    /** The colour bits held by a packed float. */
    public static int floatToIntColor(float packed) {
        // Unlike libGDX, alpha is not rescaled.
        return Float.floatToRawIntBits(packed);
    }
}
