package com.app.math;

public final class MathHelper {

    private MathHelper() {
    }

    /**
     * Moves from a toward b by the fraction t: t = 0 gives a, t = 1 gives b.
     */
    public static float lerp(float a, float b, float t) {
        // t is not clamped, so values outside 0..1 extrapolate: lerp(0, 10, 2) gives 20.
        return a + (b - a) * t;
    }

    /**
     * A crest of the given height at center with a shallow trough on either side: 0 at width from
     * the center, negative (down to about -0.14 * height) beyond it, and fading to 0 far away.
     */
    public static float falloff(float height, float width, float center, float x) {
        // d counts widths from the centre: width 4, center 0 and x 4 give d = 1, so the result is
        // 0.
        float d = (x - center) / width;
        return height * (1 - d * d) * (float) Math.exp(-d * d);
    }
}
