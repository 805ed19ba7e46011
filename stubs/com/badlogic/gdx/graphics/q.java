// Stand-in for libGDX's Texture.TextureFilter (obfuscated name), written from this project's calls.
package com.badlogic.gdx.graphics;

/** Texture filters (minification and magnification). */
public enum q {
    Nearest,
    Linear,
    MipMapLinearLinear
}
