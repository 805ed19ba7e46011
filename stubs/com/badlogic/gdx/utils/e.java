// Stand-in for libGDX's Disposable (obfuscated name), written from this project's calls.
package com.badlogic.gdx.utils;

/** Something that holds resources to release. */
public interface e {
    /** Releases the resources. */
    void b();
}
