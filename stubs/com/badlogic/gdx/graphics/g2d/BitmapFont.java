// Stand-in for libGDX's BitmapFont, written from this project's calls.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;

/** The real-named font; all members live on {@link b}. */
public class BitmapFont extends b {
    /** A font from a .fnt file whose page image is the region. */
    public BitmapFont(FileHandle fontFile, TextureRegion region) {
        super(fontFile, region);
    }
}
