package com.app.math;

import com.badlogic.gdx.math.MathUtils;

/**
 * A table of 100 random gradients in -1..1 for gradient noise.
 */
public final class NoiseTable {
    public final float[] values = new float[100];

    public NoiseTable() {
        for (int i = 0; i < values.length; i++) {
            // Each constructor call draws a fresh set of values from libGDX's shared random
            // generator.
            values[i] = MathUtils.random(-1f, 1f);
        }
    }
}
