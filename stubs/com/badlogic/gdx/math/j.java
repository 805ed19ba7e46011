// Stand-in for libGDX's Vector3 (obfuscated name), written from this project's calls.
package com.badlogic.gdx.math;

/** A 3D vector with the obfuscated set-from-vector and normalise methods. */
public class j extends Vector3 {
    /** The zero vector. */
    public j() {
    }

    /** Copies the components of another vector; returns this vector. */
    public j a(Vector3 other) {
        a(other.a, other.b, other.c);
        return this;
    }

    /** Scales this vector to length 1 (a zero vector stays zero); returns this vector. */
    public j a() {
        float length = (float) Math.sqrt(a * a + b * b + c * c);
        if (length != 0) {
            a /= length;
            b /= length;
            c /= length;
        }
        return this;
    }
}
