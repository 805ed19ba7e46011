package com.badlogic.gdx.math.a;

import com.badlogic.gdx.math.j;

import java.io.Serializable;

/**
 * Represents a ray originating from starting point a and extending to the direction b.
 */
public final class a implements Serializable {
    static j c = new j();
    public final j a = new j();
    public final j b = new j();

    /**
     * Constructor, sets the starting point of the ray and its direction.
     * @param start The starting point
     * @param direction The direction */
    public a(j start, j direction) {
        this.a.a(start);
        // The direction is normalized after copying, so b has unit length even when the caller
        // passes a longer vector.
        this.b.a(direction).a();
    }

    @Override
    public final String toString() {
        return "ray [" + this.a + ":" + this.b + "]";
    }
}
