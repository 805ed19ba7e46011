/*
 * Draws two quads at identical corners, the first tinted colorHigh and the second colorLow, and
 * rebuilds their corners from the half extents on each size change.
 */
package com.brirerel;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public abstract class BorderedShape extends ShapeActor {

    private BorderedShape(float size) {
        super(8, size);
    }

    public BorderedShape(TextureRegion region, float size) {
        this(size);
        setRegion(region);
    }

    @Override
    public void setColor(float r, float g, float b, float a) {
        super.setColor(r, g, b, a);
        // Runs after the super call, so these writes win over anything it left at offset 2 of each
        // five-float vertex.
        for (int i = 0; i < 4; i++) {
            renderData[i * 5 + 2] = colorHigh;
        }
        for (int i = 4; i < 8; i++) {
            renderData[i * 5 + 2] = colorLow;
        }
    }

    @Override
    public void setSize(float size) {
        super.setSize(size);
        vertices[ 0] = vertices[8] = -halfWidth;
        vertices[ 1] = vertices[9] = -halfHeight;
        vertices[ 2] = vertices[10] = halfWidth;
        vertices[ 3] = vertices[11] = -halfHeight;
        vertices[ 4] = vertices[12] = halfWidth;
        vertices[ 5] = vertices[13] = halfHeight;
        vertices[ 6] = vertices[14] = -halfWidth;
        vertices[ 7] = vertices[15] = halfHeight;
    }
}
