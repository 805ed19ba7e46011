/*
 * One texture slot of a Repository: setTexture stores the path, format, wrap modes and filter and
 * sets loaded; texture is what getTexture returns and what dispose releases when it is non-null.
 */
package com.app.repository;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;

public final class TextureEntry {
    public Pixmap.Format format;
    public boolean loaded;
    public String path;
    public Texture texture;
    public Texture.TextureFilter filter;
    public Texture.TextureWrap wrapU;
    public Texture.TextureWrap wrapV;
    final Repository owner;

    private TextureEntry(Repository repository) {
        owner = repository;
    }

    TextureEntry(Repository repository, byte marker) {
        this(repository);
    }
}
