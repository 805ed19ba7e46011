// Stand-in for libGDX's Mesh, written from this project's calls.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.graphics.glutils.ShaderProgram;

/**
 * A mesh: keeps the vertex and index data it is given, up to its capacity (max vertices times
 * the attributes' float count, max indices). Rendering and disposing do nothing.
 */
public class Mesh {
    /** The vertex data. */
    public final VertexData vertices;

    private final boolean isStatic;
    private final int maxVertices;
    private final VertexAttribute[] attributes;
    private final short[] indices;
    private int indexCount;

    public Mesh(boolean isStatic, int maxVertices, int maxIndices, VertexAttribute... attributes) {
        this.isStatic = isStatic;
        this.maxVertices = maxVertices;
        this.attributes = attributes;
        int stride = 0;
        for (VertexAttribute attribute : attributes) {
            stride += attribute.numComponents;
        }
        vertices = new VertexData(maxVertices * stride);
        indices = new short[maxIndices];
    }

    /** Maximum number of vertices. */
    public int getMaxVertices() {
        return maxVertices;
    }

    /** Maximum number of indices. */
    public int getMaxIndices() {
        return indices.length;
    }

    /** Sets the vertex data from the first count floats. */
    public void setVertices(float[] vertices, int count) {
        this.vertices.setVertices(vertices, count);
    }

    /** Sets the index data from the first count indices. */
    public void setIndices(short[] indices, short count) {
        setIndexData(indices, count);
    }

    /** Sets the index data from the whole array. */
    public void setIndices(short[] indices) {
        setIndexData(indices, indices.length);
    }

    private void setIndexData(short[] source, int count) {
        System.arraycopy(source, 0, indices, 0, count);
        indexCount = count;
    }

    /** Draw with the bound program: nothing to do. */
    public void render(ShaderProgram program, int primitiveType) {
    }

    /** Dispose: nothing to release. */
    public void dispose() {
    }

    /** The vertex floats of a mesh. */
    public static class VertexData {
        private final float[] vertices;
        private int count;

        VertexData(int capacity) {
            vertices = new float[capacity];
        }

        /** Sets the data from the first count floats. */
        public void setVertices(float[] source, int count) {
            System.arraycopy(source, 0, vertices, 0, count);
            this.count = count;
        }
    }
}
