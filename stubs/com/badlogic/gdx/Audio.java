// Stand-in for libGDX's Audio, written from this project's calls.
package com.badlogic.gdx;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;

/** The audio service. */
public interface Audio {
    /** Creates a sound for the given file. */
    Sound newSound(FileHandle file);
}
