// Stand-in for libGDX's OrthographicCamera, written from this project's calls.
package com.badlogic.gdx.graphics;

/**
 * An orthographic camera. The visible world rectangle is position ± viewport size · zoom / 2;
 * {@link #update()} recomputes {@link #combined} and {@link #invProjectionView} from position,
 * viewport size and zoom.
 */
public class OrthographicCamera extends Camera {
    /** Zoom (world units per viewport unit). */
    public float zoom = 1;

    public OrthographicCamera(float viewportWidth, float viewportHeight) {
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        update();
    }

    /**
     * Update. The view only translates by -position and the projection only scales and
     * translates, so the combined matrix is a scale (sx, sy, sz) plus a translation, and so is
     * its inverse.
     */
    public void update() {
        float sx = 2 / (viewportWidth * zoom);
        float sy = 2 / (viewportHeight * zoom);
        float sz = -2 / (far - near);
        float tx = -sx * position.x;
        float ty = -sy * position.y;
        float tz = -(far + near) / (far - near) - sz * position.z;
        setScaleTranslation(combined.val, sx, sy, sz, tx, ty, tz);
        setScaleTranslation(invProjectionView.val, 1 / sx, 1 / sy, 1 / sz, -tx / sx, -ty / sy, -tz / sz);
    }

    /** Writes a column-major scale-and-translate matrix. */
    private static void setScaleTranslation(float[] values, float sx, float sy, float sz,
            float tx, float ty, float tz) {
        java.util.Arrays.fill(values, 0);
        values[0] = sx;
        values[5] = sy;
        values[10] = sz;
        values[12] = tx;
        values[13] = ty;
        values[14] = tz;
        values[15] = 1;
    }
}
