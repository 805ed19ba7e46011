// Stand-in for libGDX's Sound, written from this project's calls.
package com.badlogic.gdx.audio;

/** A sound. */
public interface Sound {
    /** Plays the sound at the given volume (0 to 1). */
    void play(float volume);

    /** Releases the sound. */
    void dispose();
}
