// Stand-in for libGDX's Vector2 (obfuscated name), written from this project's calls.
package com.badlogic.gdx.math;

/**
 * A 2D vector. Its members carry the obfuscated names; {@link Vector2} extends it and adds the
 * real-named aliases. Fields d and e are the x and y components.
 */
public class i {
    /** x component. */
    public float d;
    /** y component. */
    public float e;

    /** The zero vector. */
    public i() {
    }

    public i(float x, float y) {
        this.d = x;
        this.e = y;
    }

    /** Sets both components; returns this vector. */
    public i a(float x, float y) {
        this.d = x;
        this.e = y;
        return this;
    }

    /** Copies the components of another vector; returns this vector. */
    public i a(i other) {
        this.d = other.d;
        this.e = other.e;
        return this;
    }

    /** Rotates counter-clockwise by the given angle in degrees; returns this vector. */
    public i a(float degrees) {
        double radians = Math.toRadians(degrees);
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        float x = d * cos - e * sin;
        float y = d * sin + e * cos;
        this.d = x;
        this.e = y;
        return this;
    }

    /** Distance to another point. */
    public float b(i other) {
        float dx = other.d - d;
        float dy = other.e - e;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    @Override
    public String toString() {
        return "(" + d + "," + e + ")";
    }
}
