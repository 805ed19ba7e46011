/*
 * One sound slot of a Repository: the path from setSoundPath, the Sound that playSound plays, and
 * played, which limits that sound to one start per frame.
 */
package com.app.repository;

import com.badlogic.gdx.audio.Sound;

public final class SoundEntry {
    public String path;
    boolean played;
    public Sound sound;
    final Repository owner;

    private SoundEntry(Repository repository) {
        owner = repository;
    }

    SoundEntry(Repository repository, byte marker) {
        this(repository);
    }
}
