// Stand-in for libGDX's Vector2, written from this project's calls.
package com.badlogic.gdx.math;

/** A 2D vector. */
public class Vector2 {
    /** x component. */
    public float x;
    /** y component. */
    public float y;

    /** The zero vector. */
    public Vector2() {
    }

    public Vector2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** Sets both components; returns this vector. */
    public Vector2 set(float x, float y) {
        this.x = x;
        this.y = y;
        return this;
    }

    /** Copies the components of another vector; returns this vector. */
    public Vector2 set(Vector2 other) {
        this.x = other.x;
        this.y = other.y;
        return this;
    }

    /** Rotates counter-clockwise by the given angle in degrees; returns this vector. */
    public Vector2 rotate(float degrees) {
        double radians = Math.toRadians(degrees);
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        float rotatedX = x * cos - y * sin;
        float rotatedY = x * sin + y * cos;
        this.x = rotatedX;
        this.y = rotatedY;
        return this;
    }

    /** Distance to another point. */
    public float dst(Vector2 other) {
        float dx = other.x - x;
        float dy = other.y - y;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    @Override
    public String toString() {
        return "(" + x + "," + y + ")";
    }
}
