// Stand-in for libGDX's math helpers (MathUtils), written from this project's calls.
package com.badlogic.gdx.math;

import java.util.Random;

/**
 * Static math helpers under their obfuscated names: trigonometry, random numbers, clamping and
 * rounding. {@link MathUtils} inherits them and adds the real-named random methods.
 */
public class b {
    /** Shared random source for all random helpers. */
    static final Random RANDOM = new Random();

    /** Sine of an angle in radians. */
    public static float a(float radians) {
        return (float) Math.sin(radians);
    }

    /** Cosine of an angle in radians. */
    public static float b(float radians) {
        return (float) Math.cos(radians);
    }

    /** Sine of an angle in degrees. */
    public static float c(float degrees) {
        return (float) Math.sin(Math.toRadians(degrees));
    }

    /** Cosine of an angle in degrees. */
    public static float d(float degrees) {
        return (float) Math.cos(Math.toRadians(degrees));
    }

    /** Arctangent in radians (callers turn a slope into an angle). */
    public static float e(float value) {
        return (float) Math.atan(value);
    }

    /** Random float in [0, range). */
    public static float f(float range) {
        return RANDOM.nextFloat() * range;
    }

    /** Largest integer not greater than the value. */
    public static int g(float value) {
        return (int) Math.floor(value);
    }

    /** Random int from 0 to range, both included. */
    public static int a(int range) {
        return RANDOM.nextInt(range + 1);
    }

    /** Random int from start to end, both included. */
    public static int a(int start, int end) {
        return start + RANDOM.nextInt(end - start + 1);
    }

    /** Random float between start and end. */
    public static float a(float start, float end) {
        return start + RANDOM.nextFloat() * (end - start);
    }

    /** The value limited to [min, max]. */
    public static float a(float value, float min, float max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }
}
