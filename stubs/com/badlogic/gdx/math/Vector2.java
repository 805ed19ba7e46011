// Stand-in for libGDX's Vector2, written from this project's calls.
package com.badlogic.gdx.math;

/**
 * A 2D vector under its real name. Components and the obfuscated methods live on {@link i};
 * this class adds the real-named aliases.
 */
public class Vector2 extends i {
    /** The zero vector. */
    public Vector2() {
    }

    public Vector2(float x, float y) {
        super(x, y);
    }

    /** Sets both components (alias of a(float,float)); returns this vector. */
    public Vector2 set(float x, float y) {
        a(x, y);
        return this;
    }

    /** Distance to another point (alias of b(i)). */
    public float dst(Vector2 other) {
        return b(other);
    }
}
