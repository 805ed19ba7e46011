// Stand-in for libGDX's Matrix4, written from this project's calls.
package com.badlogic.gdx.math;

/**
 * A 4x4 matrix stored column-major in {@link #b} (indices 12, 13, 14 hold the translation).
 * A new matrix is the identity.
 */
public class Matrix4 {
    public final float[] b = new float[16];

    public Matrix4() {
        b[0] = 1;
        b[5] = 1;
        b[10] = 1;
        b[15] = 1;
    }

    /** Copies the values of another matrix; returns this matrix. */
    public Matrix4 a(Matrix4 other) {
        System.arraycopy(other.b, 0, b, 0, 16);
        return this;
    }
}
