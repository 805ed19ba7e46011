// Stand-in for libGDX's Disposable, written from this project's calls.
package com.badlogic.gdx.utils;

/** Something that holds resources to release. */
public interface Disposable {
    /** Releases the resources. */
    void dispose();
}
