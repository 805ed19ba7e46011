// Stand-in for libGDX's Rectangle, written from this project's calls.
package com.badlogic.gdx.math;

/** A rectangle: x and y of its corner, its width and height. */
public class Rectangle {
    public float x;
    public float y;
    public float width;
    public float height;

    /** An empty rectangle at the origin. */
    public Rectangle() {
    }
}
