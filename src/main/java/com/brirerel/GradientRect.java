/*
 * Draws a width by height rectangle as two quads meeting at y = 0. One color runs along the middle
 * line and another at the top and bottom edges. The texture is split at its vertical midpoint to
 * match.
 */
package com.brirerel;

import com.badlogic.gdx.graphics.Texture;

public final class GradientRect extends ColoredQuad {

    private GradientRect(float width, float height) {
        super(8, width, height);
    }

    public GradientRect(Texture texture, float width, float height) {
        this(width, height);
        setTexture(texture);
    }

    @Override
    public void setVertexColors(float r0, float g0, float b0, float a0,
                                float r1, float g1, float b1, float a1) {
        // Middle row takes the first color, top and bottom edges the second.
        float c0 = packColor(r0, g0, b0, a0), c1 = packColor(r1, g1, b1, a1);
        renderData[27] = renderData[22] = renderData[17] = renderData[12] = c1;
        renderData[37] = renderData[32] = renderData[7] = renderData[2] = c0;
        // The raw components are stored after packing so drawFaded can rebuild both colors with
        // scaled alpha.
        super.setVertexColors(r0, g0, b0, a0, r1, g1, b1, a1);
    }

    @Override
    protected void updateTexCoords() {
        // The upper quad samples from the region's middle to regionY + regionHeight, and the lower
        // from regionY to the middle. With setTexture's values (regionY 1, regionHeight -1), the
        // middle line gets v 0.5, the top edge v 0 and the bottom edge v 1.
        texCoords[ 0] = regionX;
        texCoords[ 1] = regionY + regionHeight * 0.5f;
        texCoords[ 2] = regionX + regionWidth;
        texCoords[ 3] = regionY + regionHeight * 0.5f;
        texCoords[ 4] = regionX + regionWidth;
        texCoords[ 5] = regionY + regionHeight;
        texCoords[ 6] = regionX;
        texCoords[ 7] = regionY + regionHeight;

        texCoords[ 8] = regionX;
        texCoords[ 9] = regionY;
        texCoords[10] = regionX + regionWidth;
        texCoords[11] = regionY;
        texCoords[12] = regionX + regionWidth;
        texCoords[13] = regionY + regionHeight * 0.5f;
        texCoords[14] = regionX;
        texCoords[15] = regionY + regionHeight * 0.5f;
    }

    @Override
    protected void buildPositions() {
        vertices[ 0] = -width / 2;
        vertices[ 1] = 0;
        vertices[ 2] =  width / 2;
        vertices[ 3] = 0;
        vertices[ 4] =  width / 2;
        vertices[ 5] = height / 2;
        vertices[ 6] = -width / 2;
        vertices[ 7] = height / 2;

        vertices[ 8] = -width / 2;
        vertices[ 9] = -height / 2;
        vertices[10] =  width / 2;
        vertices[11] = -height / 2;
        vertices[12] =  width / 2;
        vertices[13] = 0;
        vertices[14] = -width / 2;
        vertices[15] = 0;
    }
}
