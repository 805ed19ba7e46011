// Stand-in for libGDX's GL20, written from this project's calls.
package com.badlogic.gdx.graphics;

/**
 * The GL handle. The constants have the standard OpenGL ES 2.0 values; every call does nothing,
 * so a backend can create one as {@code new GL20() {}}.
 */
public interface GL20 {
    int GL_CULL_FACE = 0x0B44;
    int GL_DEPTH_TEST = 0x0B71;
    int GL_BLEND = 0x0BE2;
    int GL_TEXTURE_2D = 0x0DE1;
    int GL_SRC_ALPHA = 0x0302;
    int GL_ONE_MINUS_SRC_ALPHA = 0x0303;
    int GL_TEXTURE0 = 0x84C0;

    default void glEnable(int capability) {
    }

    default void glDisable(int capability) {
    }

    default void glDepthMask(boolean flag) {
    }

    default void glBlendFunc(int sourceFactor, int destinationFactor) {
    }

    default void glActiveTexture(int unit) {
    }
}
