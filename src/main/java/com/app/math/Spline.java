package com.app.math;

public final class Spline {

    private Spline() {
    }

    /**
     * A smooth bump of the given amplitude centred on center and width wide (a raised cosine), 0
     * outside it; bumps half a width apart add up to a flat line.
     */
    public static float evaluate(float width, float amplitude, float center, float x) {
        float d = (x - center) / width;
        // Both ends are excluded, where the cosine part is already 0; width 4 and center 0 are
        // nonzero only for -2 < x < 2.
        if (d <= -0.5f || d >= 0.5f) {
            return 0;
        }
        return amplitude * (0.5f + 0.5f * (float) Math.cos(2 * Math.PI * d));
    }
}
