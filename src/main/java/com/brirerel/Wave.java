/*
 * Draws a strip of six quads whose vertical edges are moved by a travelling sine wave and shaded
 * by its cosine. setSize lays out the strip, and each computeVertices call adds the wave for the
 * current phase onto the positions from super.computeVertices(). update advances the phase on
 * every call.
 */
package com.brirerel;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

public final class Wave extends MeshActor {

    private float width;
    private float height;
    private float step;
    private float cellWidth;
    private float halfHeight;

    public float speed = 4f;
    private float range = 8.5f;

    private Vector2 baseDir = new Vector2();
    private Vector2 offsetDir = new Vector2();

    private int segments = 6;

    private float phase;

    private float size = 1.875f;

    public float amplitude = 0.09375f;

    private Wave() {
        super(144);
        this.range = range;
        // The angle drops by about 1.42 radians per column, so the wave travels toward higher
        // columns as phase grows.
        step = -range / segments;
    }

    public Wave(TextureRegion region) {
        this();
        setRegion(region);
    }

    private void computeVertex(int vertex, int v) {
        float angle = phase + v * step;

        float a = MathUtils.sin(angle);
        float o = MathUtils.cos(angle);

        // Brightness ranges from 0.6 to 1.0 with cos(angle), and alpha is unchanged.
        float ka = 0.8f + (o * 0.2f);
        float color = packColor(colorR * ka, colorG * ka, colorB * ka, colorA);

        // ka is 1 at column 0, 1/3 at column 1 and 0 from column 2 on. At column 0 the subtracted
        // offset equals the wave term, so that edge stays put.
        ka = 1f - Math.min(1f, (4f * v) / segments);

        // Adds onto the positions already in renderData, so this must run after
        // super.computeVertices() in the same pass, or the wave would pile up.
        renderData[vertex * 5 + 0] += (a * baseDir.x * amplitude) - (offsetDir.x * ka);
        renderData[vertex * 5 + 1] += (o * baseDir.y * amplitude) - (offsetDir.y * ka);
        renderData[vertex * 5 + 2] = color;
    }

    private void setVertex(int index, int col, int row) {
        vertices[index * 2 + 0] = col * cellWidth;
        vertices[index * 2 + 1] = row * halfHeight;
    }

    private void setSize(float size) {
        this.size = size;
        Vector2 dimensions = computeSize(size);
        width = dimensions.x;
        height = dimensions.y;
        cellWidth = width / segments;
        halfHeight = height / 2f;

        int index = 0;
        // i runs from -3 to 2, so the strip spans -width/2 to width/2. Each quad is ordered
        // bottom-left, top-left, top-right, bottom-right.
        for (int i = -segments / 2; i < segments / 2; i++) {
            setVertex(index++, i, -1);
            setVertex(index++, i, 1);
            setVertex(index++, i + 1, 1);
            setVertex(index++, i + 1, -1);
        }

        verticesDirty = true;
    }

    @Override
    protected final void computeVertices() {
        super.computeVertices();

        baseDir.set(0f, 1f);
        // With rotation 0, baseDir is (0, 1), so the wave moves vertices only in y.
        baseDir.rotate(rotation);

        offsetDir.x = MathUtils.sin(phase) * baseDir.x * amplitude;
        offsetDir.y = MathUtils.cos(phase) * baseDir.y * amplitude;

        int index = 0;
        // Both vertices of a column get the same displacement, and adjacent quads share a column
        // index, so the seams stay closed.
        for (int i = 0; i < segments; i++) {
            computeVertex(index++, i);
            computeVertex(index++, i);
            computeVertex(index++, i + 1);
            computeVertex(index++, i + 1);
        }

    }

    @Override
    public final void update(float delta) {
        phase += speed * delta;
        verticesDirty = true;
    }

    @Override
    public final void setRegion(TextureRegion region) {
        super.setRegion(region);
        setSize(size);
    }

    @Override
    public final void setTexture(Texture texture) {
        super.setTexture(texture);
        setSize(size);
    }

    @Override
    protected final void updateTexCoords() {
        int index = 0;
        for (int i = -segments / 2; i < segments / 2; i++) {
            // u runs from 0 to 1 of the region width across the six columns, in the same vertex
            // order as setSize.
            texCoords[index * 2 + 0] = regionX + regionWidth * (i + segments / 2f) / segments;
            texCoords[index * 2 + 1] = regionY;
            index++;

            texCoords[index * 2 + 0] = regionX + regionWidth * (i + segments / 2f) / segments;
            texCoords[index * 2 + 1] = regionY + regionHeight;
            index++;

            texCoords[index * 2 + 0] = regionX + regionWidth * (i + 1 + segments / 2f) / segments;
            texCoords[index * 2 + 1] = regionY + regionHeight;
            index++;

            texCoords[index * 2 + 0] = regionX + regionWidth * (i + 1 + segments / 2f) / segments;
            texCoords[index * 2 + 1] = regionY;
            index++;
        }
    }

    @Override
    public final float getWidth() {
        return width;
    }

    @Override
    public final float getHeight() {
        return height;
    }

}
