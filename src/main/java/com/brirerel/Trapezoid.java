/*
 * Builds a four-vertex quad whose bottom edge spans the base width and whose top edge is always 5
 * units wide. The first colour goes on the bottom pair and the second on the top pair. The whole
 * texture region is stretched over the shape, and buildPositions reads getBottom and getTop so
 * subclasses can move the vertical span.
 */
package com.brirerel;

import com.badlogic.gdx.graphics.Texture;

public class Trapezoid extends ColoredQuad {

    /**
     * As buildPositions uses them, halfHeight is the horizontal half-span of the base and
     * halfWidth sets the vertical extent.
     */
    protected float halfWidth;
    protected float halfHeight;

    protected float topInset;

    private Trapezoid(float width, float height) {
        // Height passed up is at least 5, twice topInset, so the reported width always covers the
        // top edge, which is wider than the base when height is below 5.
        super(4, Math.max(height, 5f), width);
        halfWidth = width / 2f;
        halfHeight = height / 2f;
        topInset = 2.5f;
    }

    public Trapezoid(Texture texture, float width, float height) {
        this(width, height);
        setTexture(texture);
    }

    @Override
    public final void setVertexColors(
        float r,
        float g,
        float b,
        float alpha,
        float r2,
        float g2,
        float b2,
        float alpha2) {

        float high = packColor(r, g, b, alpha);
        float low = packColor(r2, g2, b2, alpha2);

        // Offset 2 of each five-float vertex is colour. Vertices 0 and 1 form the bottom edge and
        // vertices 2 and 3 the top.
        renderData[7] = high;
        renderData[2] = high;

        renderData[17] = low;
        renderData[12] = low;

        super.setVertexColors(r, g, b, alpha, r2, g2, b2, alpha2);
    }

    @Override
    protected final void updateTexCoords() {
        texCoords[0] = regionX;
        texCoords[1] = regionY;
        texCoords[2] = regionX + regionWidth;
        texCoords[3] = regionY;
        texCoords[4] = regionX + regionWidth;
        texCoords[5] = regionY + regionHeight;
        texCoords[6] = regionX;
        texCoords[7] = regionY + regionHeight;
    }

    /**
     * Sets the base width; the top edge keeps its fixed inset.
     */
    public final void setWidth(float width) {
        halfHeight = width / 2f;
        verticesDirty = true;
    }

    protected float getBottom() {
        return -halfWidth;
    }

    @Override
    protected final void buildPositions() {
        float bottom = getBottom();
        float top = getTop();

        vertices[0] = -halfHeight;
        vertices[1] = bottom;

        vertices[2] = halfHeight;
        vertices[3] = bottom;

        vertices[4] = topInset;
        vertices[5] = top;

        vertices[6] = -topInset;
        vertices[7] = top;
    }

    protected float getTop() {
        return halfWidth;
    }

}
