// Stand-in for libGDX's AndroidApplicationConfiguration, written from this project's calls.
package com.badlogic.gdx.backends.android;

/** Backend settings; the game sets none. */
public class AndroidApplicationConfiguration {
}
