// Stand-in for libGDX's application type enum (obfuscated name), written from this project's calls.
package com.badlogic.gdx;

/** Application types. */
public enum b_2 {
    /** Android, the type this backend reports. */
    a,
    /** Desktop: gets UI scale 1 and xhdpi assets in the game; never reported here. */
    b
}
