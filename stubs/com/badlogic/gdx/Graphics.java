// Stand-in for libGDX's Graphics, written from this project's calls.
package com.badlogic.gdx;

/** Display size, frame timing and density. */
public interface Graphics {
    /** Width of the view in pixels. */
    int a();

    /** Height of the view in pixels. */
    int b();

    /** Delta time of the current frame in seconds. */
    float c();

    /** Raw delta time of the current frame in seconds. */
    float d();

    /** Frames per second, counted over the last second. */
    int e();

    /** Pixels per centimetre horizontally. */
    float f();

    /** Pixels per centimetre vertically. */
    float g();
}
