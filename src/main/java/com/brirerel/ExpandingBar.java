/*
 * Draws a bar as three stacked quads spanning x 0 to width and y from -height to height. Their
 * vertical texture coordinates slide from startValue to endValue as progress runs from 0 to 1.
 * update advances progress until it reaches 1, and finish jumps there. The outer top and bottom
 * edges take a 75 percent, fully transparent color.
 */
package com.brirerel;

import com.badlogic.gdx.graphics.Texture;

public final class ExpandingBar extends MeshActor {

    public int index = 0;
    public float progress = 0, endValue = 0, startValue = 0,
            currentValue = 0;
    private float growSpeed = 1, width, height;

    private ExpandingBar(float width, float height) {
        super(12);
        this.width  = width;
        this.height = height * 2;

        float halfHeight = height / 2;
        vertices[ 0] = width;
        vertices[ 1] = halfHeight * 2;
        vertices[ 2] = 0;
        vertices[ 3] = halfHeight * 2;
        vertices[ 4] = 0;
        vertices[ 5] = halfHeight;
        vertices[ 6] = width;
        vertices[ 7] = halfHeight;
        vertices[ 8] = width;
        vertices[ 9] = halfHeight;
        vertices[10] = 0;
        vertices[11] = halfHeight;
        vertices[12] = 0;
        vertices[13] = -halfHeight;
        vertices[14] = width;
        vertices[15] = -halfHeight;
        vertices[16] = width;
        vertices[17] = -halfHeight;
        vertices[18] = 0;
        vertices[19] = -halfHeight;
        vertices[20] = 0;
        vertices[21] = -halfHeight * 2;
        vertices[22] = width;
        vertices[23] = -halfHeight * 2;
    }

    public ExpandingBar(Texture texture, float width, float height) {
        this(width, height);
        setTexture(texture);
    }

    @Override
    public void update(float delta) {
        // At growSpeed 1 the slide takes one second; once progress is 1, nothing is recomputed
        // until progress is set below 1 again.
        if (progress < 1) {
            progress = Math.min(1, progress + growSpeed * delta);
            updateTexCoords();
        }
    }

    @Override
    public void setColor(float r, float g, float b, float a) {
        colorR = r;
        colorG = g;
        colorB = b;
        colorA = a;

        float origColor = packColor(r, g, b, a),
                  endColor = packColor(r * 0.75f, g * 0.75f, b * 0.75f, a * 0);

        // Offsets 2, 7, 52 and 57 are the colors of vertices 0, 1, 10 and 11, the top and bottom
        // edges; vertices 2 to 9 take the base color.
        renderData[57] = renderData[52] = renderData[7] = renderData[2] = endColor;
        for (int i = 2; i < vertexCount - 2; i++) {
            renderData[i * 5 + 2] = origColor;
        }
    }

    @Override
    protected void updateTexCoords() {
        currentValue = startValue * (1 - progress) + endValue * progress;

        // Example: startValue 0, endValue 0.5 and progress 0.5 give currentValue 0.25, so the rows
        // get v of 0.15, 0.25, 0.35 and 0.45 from top to bottom.
        texCoords[1] = texCoords[3] = currentValue - 0.10f;
        texCoords[5] = texCoords[7] = texCoords[9] = texCoords[11] = currentValue;
        texCoords[13] = texCoords[15] = texCoords[17] = texCoords[19] = currentValue + 0.10f;
        texCoords[21] = texCoords[23] = currentValue + 0.20f;

        // Only right-hand vertices (x = width) get u = 1, while the left ones keep their initial
        // 0, so positions must be set before the first call.
        for (int i = 0; i < vertexCount; i++) {
            if (vertices[i * 2] > 0) {
                texCoords[i * 2] = 1;
            }
        }
        colorsDirty = true;
    }

    public void finish() {
        if (progress < 1) {
            progress = 1;
            updateTexCoords();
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
