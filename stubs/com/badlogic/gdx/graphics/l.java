// Stand-in for libGDX's Pixmap.Format (obfuscated name), written from this project's calls.
package com.badlogic.gdx.graphics;

/** Pixel formats; {@link Pixmap.Format} names the same constants. */
public enum l implements Pixmap.Format {
    RGB565,
    RGBA8888
}
