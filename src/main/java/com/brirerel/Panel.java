/*
 * Draws a fixed 60 by 120 panel as two quads meeting at y = 0. It is brightest along the middle
 * line and half as bright at the top and bottom edges. setColor darkens the lower half.
 */
package com.brirerel;

import com.badlogic.gdx.graphics.Texture;

public final class Panel extends ColoredQuad {

    private Panel() {
        super(8, 60, 120);
    }

    public Panel(Texture texture) {
        this();
        setTexture(texture);
    }

    @Override
    public void setColor(float r, float g, float b, float a) {
        // The lower half takes 65 percent of the color at the same alpha.
        setVertexColors(r, g, b, a, r * 0.65f, g * 0.65f, b * 0.65f, a);
    }

    @Override
    public void setVertexColors(float r0, float g0, float b0, float a0,
                                float r1, float g1, float b1, float a1) {
        // Darken outer corners.
        setCornerColors(r0 * 0.5f, g0 * 0.5f, b0 * 0.5f, a0, r0, g0, b0, a0, r1, g1, b1, a1, r1 * 0.5f, g1 * 0.5f, b1 * 0.5f, a1);
        super.setVertexColors(r0, g0, b0, a0, r1, g1, b1, a1);
    }

    public void setCornerColors(float r0, float g0, float b0, float a0,
                                float r1, float g1, float b1, float a1,
                                float r2, float g2, float b2, float a2,
                                float r3, float g3, float b3, float a3) {
        float c0 = packColor(r0, g0, b0, a0),
                c1 = packColor(r1, g1, b1, a1),
                c2 = packColor(r2, g2, b2, a2),
                c3 = packColor(r3, g3, b3, a3);

        // Vertices 0 and 1 lie on the middle line of the upper quad, 2 and 3 on the top edge, 4
        // and 5 on the bottom edge, and 6 and 7 on the middle line of the lower quad. setColor(1,
        // 1, 1, 1) thus gives 0.5 at the top, 1 and 0.65 either side of the middle, and 0.325 at
        // the bottom.
        renderData[2] = renderData[7] = c1;
        renderData[12] = renderData[17] = c0;
        renderData[22] = renderData[27] = c3;
        renderData[32] = renderData[37] = c2;
    }

    /**
     * With texCoords left at 0, every vertex samples the texture at u 0, v 0.
     */
    @Override
    protected void updateTexCoords() {
        // Doesn't do anything, but still needs to be implemented.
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
