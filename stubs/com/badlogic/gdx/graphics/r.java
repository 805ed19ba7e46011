// Stand-in for libGDX's Texture.TextureWrap (obfuscated name), written from this project's calls.
package com.badlogic.gdx.graphics;

/** Texture wrap modes. */
public enum r {
    ClampToEdge,
    Repeat
}
