/*
 * Base for two-color quads that lay out their positions from width and height in buildPositions.
 * That runs on each draw that finds vertices dirty. Its own setVertexColors only records the
 * components, so subclasses that override it pack them into renderData.
 */
package com.brirerel;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.Color;

public abstract class ColoredQuad extends MeshActor {

    protected float endR, endG, endB, endA, width, height;

    protected ColoredQuad(int vertexCount, float width, float height) {
        super(vertexCount);
        this.width = width;
        this.height = height;
        this.colorsDirty = true;
        this.verticesDirty = true;
    }

    @Override
    protected void computeVertices() {
        buildPositions();
        super.computeVertices();
    }

    @Override
    public void setColor(float r, float g, float b, float a) {
        // A plain color becomes a fade to full transparency: the end color keeps r, g, b but has
        // alpha 0.
        setVertexColors(r, g, b, a, r, g, b, 0);
    }

    public void setVertexColors(float r0, float g0, float b0, float a0,
                                float r1, float g1, float b1, float a1) {
        colorR = r0;
        colorG = g0;
        colorB = b0;
        colorA = a0;
        endR   = r1;
        endG   = g1;
        endB   = b1;
        endA   = a1;
    }

    public final void setGradient(Color color0, Color color1) {
        setVertexColors(color0.r, color0.g, color0.b, color0.a, color1.r, color1.g, color1.b, color1.a);
    }

    @Override
    public final void drawFaded(SpriteBatch batch, float alpha) {
        // Both alphas are scaled for one draw and then restored; alpha 0.5 on alphas 1 and 0.8
        // draws with 0.5 and 0.4.
        float tempA = colorA,
                tempE = endA;
        setVertexColors(colorR, colorG, colorB, tempA * alpha, endR, endG, endB, tempE * alpha);
        draw(batch);
        setVertexColors(colorR, colorG, colorB, tempA, endR, endG, endB, tempE);
    }

    @Override
    public final float getWidth() {
        return width;
    }

    @Override
    public final float getHeight() {
        return height;
    }

    protected abstract void buildPositions();
}
