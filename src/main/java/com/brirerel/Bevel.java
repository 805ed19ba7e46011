/*
 * Draws a rectangle that fills clockwise from its top centre as progress goes from 0 to 1, using
 * six four-vertex quads around the centre. setSize lays out the four fixed quadrant quads and
 * computes the half-diagonal and corner angle. computeVertices then rebuilds the two split quads
 * for the current progress, recolours all six, and passes the local vertices to ShapeActor for
 * rotation and scaling. Angles are degrees measured clockwise from straight up, because sin gives
 * x and cos gives y.
 */
package com.brirerel;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;

/**
 * Rectangular radial progress shape. Quads 0-3 cover the four quadrants; quads 4 and 5
 * split the current quadrant at the progress angle.
 */
public final class Bevel extends ShapeActor {

    /**
     * Distance from the centre to a corner, set in setSize. Every ray in setCornerVertex starts at
     * this length, so it reaches or passes the border before being shrunk.
     */
    private float diagonal;

    /**
     * Angle in degrees between straight up and the upper-right corner. It stays 45, which fits a
     * square, until setSize runs.
     */
    private float angle = 45f;

    /**
     * 24 vertices make six quads of four.
     */
    private Bevel(float size) {
        super(24, size);
    }

    public Bevel(TextureRegion region, float size) {
        this(size);

        setRegion(region);
    }

    // Places a vertex on the rectangle's border in the direction of the given angle (degrees)
    private void setCornerVertex(int index, float angle) {
        // The point starts on the circle through the corners. Since x² + y² equals halfWidth² +
        // halfHeight², at most one component lies beyond its half-extent, and the product below
        // shrinks the ray just enough to land on that edge. Example: with halfWidth 4 and
        // halfHeight 3, angle 0 gives y 5, which is scaled by 3/5 to 3.
        float x = diagonal * MathUtils.sinDeg(angle);
        float y = diagonal * MathUtils.cosDeg(angle);

        float value = 1f;
        // The zero checks avoid dividing by zero when the ray lies on an axis.
        if (x != 0f) {
            value *= Math.abs(MathUtils.clamp(x, -halfWidth, halfWidth) / x);
        }
        if (y != 0f) {
            value *= Math.abs(MathUtils.clamp(y, -halfHeight, halfHeight) / y);
        }

        x *= value;
        y *= value;

        vertices[index * 2 + 0] = x;
        vertices[index * 2 + 1] = y;

        // Maps x from [-halfWidth, halfWidth] across the region width, and y likewise, so the
        // texture lines up with the fixed quads. Each vertex takes five renderData floats, with u
        // and v at offsets 3 and 4.
        renderData[index * 5 + 3] = (x / halfWidth + 1f) * regionWidth / 2f + regionX;
        renderData[index * 5 + 4] = (y / halfHeight + 1f) * regionHeight / 2f + regionY;
    }

    @Override
    protected final void computeVertices() {
        float deg = progress * 360f;

        // Start of the quadrant the sweep is in. For example, progress 0.3 gives deg 108 and value
        // 90, and progress 1 gives 360.
        float value = deg - deg % 90f;

        // Quadrants starting at 0 and 180 reach their corner at value + angle; the other two reach
        // it at value + 90 - angle. last stays at deg until the sweep passes that corner.
        boolean si = value < 90f || (value >= 180f && value < 270f);
        float last = si ? Math.min(deg, value + angle) : Math.min(deg, value + 90f - angle);

        // current is the end of the quadrant, and next is the same corner or deg once the sweep is
        // past it. For a square (angle 45) at deg 108, last is 108 and next is 135.
        float current = value + 90f;
        si = current <= 90f || (current <= 270f && current > 180f);
        float next = si ? Math.max(deg, current + angle - 90f) : Math.max(deg, current - angle);

        // Quad 4 runs centre, quadrant start, corner-or-deg, deg and covers the filled part. Quad
        // 5 runs centre, deg, corner-or-deg, quadrant end and covers the rest. Before the corner
        // is reached, quad 4 has repeated vertices and draws as a triangle.
        setCornerVertex(17, value);
        setCornerVertex(18, last);
        setCornerVertex(19, deg);
        setCornerVertex(21, deg);
        setCornerVertex(22, next);
        setCornerVertex(23, current);

        for (int i = 0; i < 6; i++) {
            float color;

            // In quads 0-3, finished quadrants get colorHigh and unreached ones get colorLow. The
            // current quadrant gets colorMid, which has zero alpha, so only quads 4 and 5 show
            // there. Example at progress 0.3: quad 0 is high, quad 1 is mid, and quads 2 and 3 are
            // low. At progress 1 all four are high and the split quads turn colorMid.
            if (i == 4) {
                color = progress < 1f ? colorHigh : colorMid;
            } else
            if (i == 5) {
                color = progress < 1f ? colorLow : colorMid;
            } else
            if (progress >= 0.25f + i / 4f) {
                color = colorHigh;
            } else
            if (i / 4f > progress) {
                color = colorLow;
            } else {
                color = colorMid;
            }

            for (int ii = i * 4; ii < (i + 1) * 4; ii ++) {
                renderData[ii * 5 + 2] = color;
            }
        }

        super.computeVertices();
    }

    @Override
    protected final void updateTexCoords() {
        // Each fixed-quad vertex maps to the matching point of the region. Only the centre
        // vertices 16 and 20 of the split quads are set here, because setCornerVertex writes the
        // others.
        texCoords[0] = regionX + regionWidth / 2f;
        texCoords[1] = regionY + regionHeight / 2f;

        texCoords[2] = regionX + regionWidth;
        texCoords[3] = regionY + regionHeight / 2f;
        texCoords[4] = regionX + regionWidth;
        texCoords[5] = regionY + regionHeight;
        texCoords[6] = regionX + regionWidth / 2f;
        texCoords[7] = regionY + regionHeight;

        texCoords[8] = regionX + regionWidth / 2f;
        texCoords[9] = regionY;
        texCoords[10] = regionX + regionWidth;
        texCoords[11] = regionY;
        texCoords[12] = regionX + regionWidth;
        texCoords[13] = regionY + regionHeight / 2f;
        texCoords[14] = regionX + regionWidth / 2f;
        texCoords[15] = regionY + regionHeight / 2f;

        texCoords[16] = regionX;
        texCoords[17] = regionY;
        texCoords[18] = regionX + regionWidth / 2f;
        texCoords[19] = regionY;
        texCoords[20] = regionX + regionWidth / 2f;
        texCoords[21] = regionY + regionHeight / 2f;
        texCoords[22] = regionX;
        texCoords[23] = regionY + regionHeight / 2f;

        texCoords[24] = regionX;
        texCoords[25] = regionY + regionHeight / 2f;
        texCoords[26] = regionX + regionWidth / 2f;
        texCoords[27] = regionY + regionHeight / 2f;
        texCoords[28] = regionX + regionWidth / 2f;
        texCoords[29] = regionY + regionHeight;
        texCoords[30] = regionX;
        texCoords[31] = regionY + regionHeight;

        texCoords[32] = regionX + regionWidth / 2f;
        texCoords[33] = regionY + regionHeight / 2f;
        texCoords[40] = regionX + regionWidth / 2f;
        texCoords[41] = regionY + regionHeight / 2f;
    }

    @Override
    public final void setSize(float size) {
        super.setSize(size);
        diagonal = (float) Math.sqrt(halfWidth * halfWidth + halfHeight * halfHeight);
        // 57.295776 converts radians to degrees. With halfWidth 4 and halfHeight 3 this gives
        // about 53.13.
        angle = (float) Math.atan(halfWidth / halfHeight) * 57.295776f;

        // Quad 0 is upper-right, 1 is lower-right, 2 is lower-left and 3 is upper-left, matching
        // the clockwise sweep. The centre vertices of quads 4 and 5 stay at the origin.
        vertices[0] =        0;
        vertices[1] =        0;

        vertices[2] =        halfWidth;
        vertices[3] =        0;
        vertices[4] =        halfWidth;
        vertices[5] =        halfHeight;
        vertices[6] =        0;
        vertices[7] =        halfHeight;

        vertices[8] =        0;
        vertices[9] =        -halfHeight;
        vertices[10] =        halfWidth;
        vertices[11] =        -halfHeight;
        vertices[12] =        halfWidth;
        vertices[13] =        0;
        vertices[14] =        0;
        vertices[15] =        0;

        vertices[16] =        -halfWidth;
        vertices[17] =        -halfHeight;
        vertices[18] =        0;
        vertices[19] =        -halfHeight;
        vertices[20] =        0;
        vertices[21] =        0;
        vertices[22] =        -halfWidth;
        vertices[23] =        0;

        vertices[24] =        -halfWidth;
        vertices[25] =        0;
        vertices[26] =        0;
        vertices[27] =        0;
        vertices[28] =        0;
        vertices[29] =        halfHeight;
        vertices[30] =        -halfWidth;
        vertices[31] =        halfHeight;

        vertices[32] =        0;
        vertices[33] =        0;

        vertices[40] =        0;
        vertices[41] =        0;
    }
}
