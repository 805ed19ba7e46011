package com.app.repository;

import com.badlogic.gdx.graphics.g2d.u;

/**
 * Atlas slot holding its path and, once loaded, the atlas.
 */
public final class AtlasEntry {
    public u atlas;
    public String path;
    final Repository owner;

    private AtlasEntry(Repository repository) {
        owner = repository;
    }

    AtlasEntry(Repository repository, byte marker) {
        this(repository);
    }
}
