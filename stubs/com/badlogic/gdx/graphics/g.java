// Stand-in for libGDX's Mesh (obfuscated name), written from this project's calls.
package com.badlogic.gdx.graphics;

/** The obfuscated mesh name; all members live on {@link Mesh}. */
public class g extends Mesh {
    public g(boolean isStatic, int maxVertices, int maxIndices, u... attributes) {
        super(isStatic, maxVertices, maxIndices, attributes);
    }
}
