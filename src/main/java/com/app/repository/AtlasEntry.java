/*
 * One atlas slot of a Repository: the path set by setAtlasPath and the atlas that
 * GameApplication.dispose releases when it is non-null.
 */
package com.app.repository;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public final class AtlasEntry {
    public TextureAtlas atlas;
    public String path;
    final Repository owner;

    private AtlasEntry(Repository repository) {
        owner = repository;
    }

    AtlasEntry(Repository repository, byte marker) {
        this(repository);
    }
}
