/*
 * Fills a bar upward with progress by moving the y of vertices 2 to 5, and their texture v by the
 * same fraction of the region.
 */
package com.brirerel;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class ProgressBar extends BorderedShape {

    public ProgressBar(TextureRegion region, float size) {
        super(region, size);
    }

    @Override
    protected final void computeVertices() {
        // Progress 0 gives -halfHeight, 0.5 gives 0 and 1 gives halfHeight.
        float y = halfHeight * (2f * progress - 1f);

        vertices[7] = vertices[5] = y;
        vertices[11] = vertices[9] = y;

        super.computeVertices();

        // Written after the super call, so these are the final v values for vertices 2 to 5.
        y = regionY + regionHeight * progress;

        renderData[19] = renderData[14] = y;
        renderData[29] = renderData[24] = y;
    }

    @Override
    protected final void updateTexCoords() {
        float value = regionX;
        texCoords[14] = texCoords[8] = texCoords[6] = texCoords[0] = value;
        value += regionWidth;
        texCoords[12] = texCoords[10] = texCoords[4] = texCoords[2] = value;

        value = regionY;
        texCoords[1] = texCoords[3] = value;
        value += regionHeight;
        texCoords[13] = texCoords[15] = value;
    }

}
