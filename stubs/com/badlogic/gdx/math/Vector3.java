// Stand-in for libGDX's Vector3, written from this project's calls.
package com.badlogic.gdx.math;

/** A 3D vector; fields a, b, c are the x, y and z components. */
public class Vector3 {
    public float a;
    public float b;
    public float c;

    /** The zero vector. */
    public Vector3() {
    }

    public Vector3(float x, float y, float z) {
        a(x, y, z);
    }

    /** Sets all three components; returns this vector. */
    public Vector3 a(float x, float y, float z) {
        this.a = x;
        this.b = y;
        this.c = z;
        return this;
    }

    @Override
    public String toString() {
        return "(" + a + "," + b + "," + c + ")";
    }
}
