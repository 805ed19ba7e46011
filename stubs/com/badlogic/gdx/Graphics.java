// Stand-in for libGDX's Graphics, written from this project's calls.
package com.badlogic.gdx;

/** Display size, frame timing and density. */
public interface Graphics {
    /** Width of the view in pixels. */
    int getWidth();

    /** Height of the view in pixels. */
    int getHeight();

    /** Delta time of the current frame in seconds. */
    float getDeltaTime();

    /** Raw delta time of the current frame in seconds. */
    float getRawDeltaTime();

    /** Frames per second, counted over the last second. */
    int getFramesPerSecond();

    /** Pixels per centimetre horizontally. */
    float getPpcX();

    /** Pixels per centimetre vertically. */
    float getPpcY();
}
