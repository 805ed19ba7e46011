// Stand-in for libGDX's TextureAtlas (obfuscated name), written from this project's calls.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;

/** The obfuscated atlas name; all members live on {@link TextureAtlas}. */
public class u extends TextureAtlas {
    public u(FileHandle file) {
        super(file);
    }
}
