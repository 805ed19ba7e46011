// Stand-in for libGDX's Vector3, written from this project's calls.
package com.badlogic.gdx.math;

/** A 3D vector. */
public class Vector3 {
    public float x;
    public float y;
    public float z;

    /** The zero vector. */
    public Vector3() {
    }

    public Vector3(float x, float y, float z) {
        set(x, y, z);
    }

    /** Sets all three components; returns this vector. */
    public Vector3 set(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
        return this;
    }

    /** Copies the components of another vector; returns this vector. */
    public Vector3 set(Vector3 other) {
        set(other.x, other.y, other.z);
        return this;
    }

    /** Scales this vector to length 1 (a zero vector stays zero); returns this vector. */
    public Vector3 nor() {
        float length = (float) Math.sqrt(x * x + y * y + z * z);
        if (length != 0) {
            x /= length;
            y /= length;
            z /= length;
        }
        return this;
    }

    @Override
    public String toString() {
        return "(" + x + "," + y + "," + z + ")";
    }
}
