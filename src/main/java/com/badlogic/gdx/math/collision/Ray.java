package com.badlogic.gdx.math.collision;

import com.badlogic.gdx.math.Vector3;

import java.io.Serializable;

/**
 * Represents a ray that starts at origin and extends along direction.
 */
public final class Ray implements Serializable {
    static Vector3 tmp = new Vector3();
    public final Vector3 origin = new Vector3();
    public final Vector3 direction = new Vector3();

    /**
     * Constructor, sets the starting point of the ray and its direction.
     * @param start The starting point
     * @param direction The direction */
    public Ray(Vector3 start, Vector3 direction) {
        // set copies the components, so later changes to the caller's vector do not move the ray.
        this.origin.set(start);
        // The direction is normalized after copying, so direction has unit length even when the caller
        // passes a longer vector.
        this.direction.set(direction).nor();
    }

    @Override
    public final String toString() {
        // Both vectors print through Vector3.toString, origin first.
        return "ray [" + this.origin + ":" + this.direction + "]";
    }
}
