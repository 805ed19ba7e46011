// Stand-in for libGDX's Files, written from this project's calls.
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

/** The file service. */
public interface Files {
    /** An internal file: a path in the app's assets. */
    FileHandle internal(String path);
}
