// Stand-in for libGDX's VertexAttribute, written from this project's calls.
package com.badlogic.gdx.graphics;

/** One vertex attribute: usage flag (1 position, 16 texture coordinates), float count, name. */
public class VertexAttribute {
    final int usage;
    final int numComponents;
    final String alias;

    public VertexAttribute(int usage, int numComponents, String alias) {
        this.usage = usage;
        this.numComponents = numComponents;
        this.alias = alias;
    }
}
