// Stand-in for libGDX's Sound, written from this project's calls.
package com.badlogic.gdx.audio;

/** The real-named sound type; its members are {@link com.badlogic.gdx.b.c}'s. */
public interface Sound extends com.badlogic.gdx.b.c {
}
