// Stand-in for libGDX's Camera, written from this project's calls.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

/**
 * Camera state: position, viewport size and the matrices its update computes. The camera looks
 * down -z with +y up.
 */
public abstract class Camera {
    /** Position. */
    public final Vector3 position = new Vector3();
    /** Combined projection·view matrix. */
    public final Matrix4 combined = new Matrix4();
    /** Inverse of {@link #combined}, for mapping screen points to the world. */
    public final Matrix4 invProjectionView = new Matrix4();
    /** Viewport width in world units. */
    public float viewportWidth;
    /** Viewport height in world units. */
    public float viewportHeight;
    /** Distance of the near and far clipping planes. */
    float near = 0;
    float far = 100;
}
