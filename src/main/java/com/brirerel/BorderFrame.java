/*
 * Builds a nine-slice frame from three rows of three quads (36 vertices) around a width by height
 * box. The constructor fixes the four x and y edges. updateTexCoords, run by setRegion in the
 * public constructor, derives the matching texture edges and writes both the positions and the
 * texture coordinates of every vertex.
 */
package com.brirerel;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class BorderFrame extends MeshActor {

    private float[] xs = new float[4], ys = new float[4], us = new float[4], vs = new float[4];
    private float width, height;

    private BorderFrame(float width, float height) {
        super(36);
        this.width  = width;
        this.height = height;

        float halfWidth  = width / 2, halfHeight = height / 2;
        // The outer edges sit one unit beyond the box, so the border strips are one unit thick; a
        // width of 10 gives xs of -6, -5, 5, 6.
        xs[0] = -halfWidth - 1;
        xs[1] = -halfWidth;
        xs[2] =  halfWidth;
        xs[3] =  halfWidth + 1;
        ys[0] = -halfHeight - 1;
        ys[1] = -halfHeight;
        ys[2] =  halfHeight;
        ys[3] =  halfHeight + 1;
    }

    public BorderFrame(TextureRegion region, float width, float height) {
        this(width, height);
        setRegion(region);
    }

    private void setCornerVertex(int index, int x, int y) {
        vertices[index * 2    ] = xs[x];
        vertices[index * 2 + 1] = ys[y];
        texCoords[index * 2    ] = us[x];
        texCoords[index * 2 + 1] = vs[y];
    }

    @Override
    protected void updateTexCoords() {
        us[0] = regionX;
        us[1] = regionX + regionWidth * 0.25f;
        us[2] = regionX + regionWidth * 0.75f;
        us[3] = regionX + regionWidth;

        vs[0] = regionY;
        vs[1] = regionY + regionHeight * 0.25f;
        vs[2] = regionY + regionHeight * 0.75f;
        vs[3] = regionY + regionHeight;

        // Rows run from ys[3] down: i = 0 spans ys[3] to ys[2] and i = 2 spans ys[1] to ys[0].
        // Each quad lists its corners top-left, bottom-left, bottom-right, top-right, with xs and
        // ys index k paired with us and vs index k.
        for (int i = 0; i < 3; i++) {
            int index = i * 12;
            setCornerVertex(index +  0, 0, 3 - i);
            setCornerVertex(index +  1, 0, 2 - i);
            setCornerVertex(index +  2, 1, 2 - i);
            setCornerVertex(index +  3, 1, 3 - i);

            setCornerVertex(index +  4, 1, 3 - i);
            setCornerVertex(index +  5, 1, 2 - i);
            setCornerVertex(index +  6, 2, 2 - i);
            setCornerVertex(index +  7, 2, 3 - i);

            setCornerVertex(index +  8, 2, 3 - i);
            setCornerVertex(index +  9, 2, 2 - i);
            setCornerVertex(index + 10, 3, 2 - i);
            setCornerVertex(index + 11, 3, 3 - i);
        }
    }

    @Override
    public float getWidth() {
        return width;
    }

    @Override
    public float getHeight() {
        return height;
    }
}
