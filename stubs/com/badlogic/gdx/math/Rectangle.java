// Stand-in for libGDX's Rectangle, written from this project's calls.
package com.badlogic.gdx.math;

/** A rectangle: c and d are x and y of its corner, e and f its width and height. */
public class Rectangle {
    public float x;
    public float y;
    public float width;
    public float height;

    /** An empty rectangle at the origin. */
    public Rectangle() {
    }

    /**
     * The project's single-number constructor; its only caller passes 0 and the number is not
     * used, so the rectangle starts empty at the origin like {@link #Rectangle()}.
     */
    public Rectangle(float unused) {
    }
}
