package com.app.repository;

import com.badlogic.gdx.graphics.l;
import com.badlogic.gdx.graphics.o;
import com.badlogic.gdx.graphics.q;
import com.badlogic.gdx.graphics.r;

/**
 * Texture slot with load settings; loaded is set when a path is assigned, not when the texture
 * exists.
 */
public final class TextureEntry {
    public l format;
    public boolean loaded;
    public String path;
    public o texture;
    public q filter;
    public r wrapU;
    public r wrapV;
    final Repository owner;

    private TextureEntry(Repository repository) {
        owner = repository;
    }

    TextureEntry(Repository repository, byte marker) {
        this(repository);
    }
}
