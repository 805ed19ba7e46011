// Stand-in for libGDX's VertexAttribute, written from this project's calls.
package com.badlogic.gdx.graphics;

/** The real-named vertex attribute; see {@link u}. */
public class VertexAttribute extends u {
    public VertexAttribute(int usage, int numComponents, String alias) {
        super(usage, numComponents, alias);
    }
}
