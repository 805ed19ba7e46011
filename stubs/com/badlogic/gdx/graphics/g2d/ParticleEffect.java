// Stand-in for libGDX's ParticleEffect, written from this project's calls.
package com.badlogic.gdx.graphics.g2d;

/** The real-named particle effect; its members live on {@link h}. */
public class ParticleEffect extends h {
    /** An effect without emitters. */
    public ParticleEffect() {
    }

    /** A copy of another effect, with copies of its emitters. */
    public ParticleEffect(ParticleEffect other) {
        super(other);
    }

    /** Same as {@link #a()}, through which it dispatches. */
    public void start() {
        a();
    }

    /** Same as {@link #a(float, float)}. */
    public void setPosition(float newX, float newY) {
        a(newX, newY);
    }
}
