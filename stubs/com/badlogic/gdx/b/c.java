// Stand-in for libGDX's Sound (obfuscated name), written from this project's calls.
package com.badlogic.gdx.b;

/** A sound. */
public interface c {
    /** Plays the sound at the given volume (0 to 1). */
    void a(float volume);

    /** Releases the sound. */
    void b();
}
