// Stand-in for libGDX's MathUtils, written from this project's calls.
package com.badlogic.gdx.math;

/**
 * Math helpers under the real name. The obfuscated ones (sin, cos, random, clamp, ...) are
 * inherited from {@link b}; the real-named random methods are declared here.
 */
public class MathUtils extends b {
    /** Random float between start and end. */
    public static float random(float start, float end) {
        return a(start, end);
    }

    /** Random int from 0 to range, both included. */
    public static int random(int range) {
        return a(range);
    }

    /** Random int from start to end, both included. */
    public static int random(int start, int end) {
        return a(start, end);
    }

    /** True or false with equal chance. */
    public static boolean randomBoolean() {
        return RANDOM.nextBoolean();
    }
}
