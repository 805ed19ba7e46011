// Stand-in for libGDX's Matrix4, written from this project's calls.
package com.badlogic.gdx.math;

/**
 * A 4x4 matrix stored column-major in {@link #val} (indices 12, 13, 14 hold the translation).
 * A new matrix is the identity.
 */
public class Matrix4 {
    public final float[] val = new float[16];

    public Matrix4() {
        val[0] = 1;
        val[5] = 1;
        val[10] = 1;
        val[15] = 1;
    }

    /** Copies the values of another matrix; returns this matrix. */
    public Matrix4 set(Matrix4 other) {
        System.arraycopy(other.val, 0, val, 0, 16);
        return this;
    }
}
