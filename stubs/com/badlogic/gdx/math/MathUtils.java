// Stand-in for libGDX's MathUtils, written from this project's calls.
package com.badlogic.gdx.math;

import java.util.Random;

/** Static math helpers: trigonometry, random numbers, clamping and rounding. */
public class MathUtils {
    /** Shared random source for all random helpers. */
    static final Random RANDOM = new Random();

    /** Sine of an angle in radians. */
    public static float sin(float radians) {
        // Exact here; libGDX's sin, cos, sinDeg and cosDeg read a lookup table and are
        // approximate.
        return (float) Math.sin(radians);
    }

    /** Cosine of an angle in radians. */
    public static float cos(float radians) {
        return (float) Math.cos(radians);
    }

    /** Sine of an angle in degrees. */
    public static float sinDeg(float degrees) {
        return (float) Math.sin(Math.toRadians(degrees));
    }

    /** Cosine of an angle in degrees. */
    public static float cosDeg(float degrees) {
        return (float) Math.cos(Math.toRadians(degrees));
    }

    /** Arctangent in radians (callers turn a slope into an angle). */
    public static float atan(float value) {
        return (float) Math.atan(value);
    }

    /** Random float in [0, range). */
    public static float random(float range) {
        return RANDOM.nextFloat() * range;
    }

    /** Largest integer not greater than the value. */
    public static int floor(float value) {
        return (int) Math.floor(value);
    }

    /** Random int from 0 to range, both included. */
    public static int random(int range) {
        return RANDOM.nextInt(range + 1);
    }

    /** Random int from start to end, both included. */
    public static int random(int start, int end) {
        return start + RANDOM.nextInt(end - start + 1);
    }

    /** Random float between start and end. */
    public static float random(float start, float end) {
        return start + RANDOM.nextFloat() * (end - start);
    }

    /** The value limited to [min, max]. */
    public static float clamp(float value, float min, float max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }

    /** True or false with equal chance. */
    public static boolean randomBoolean() {
        return RANDOM.nextBoolean();
    }
}
