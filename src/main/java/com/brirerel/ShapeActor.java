/*
 * Base for progress shapes that holds progress, a three-shade colour scheme and two animations.
 * Subclasses fill vertices with two floats per vertex and call super.computeVertices(), which
 * rotates and scales them into the x and y slots of each five-float renderData entry. update
 * advances the shift and reveal animations and marks the vertices dirty while either runs.
 */
package com.brirerel;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

public abstract class ShapeActor extends MeshActor {
    protected float progress = 0f;
    protected float reveal = 1f;

    protected float delay = 0.25f;

    protected float revealSpeed = 2f;
    protected float colorHigh;
    protected float colorLow;
    protected float colorMid;
    protected float size;

    protected float animTime = 1f;
    protected float maxShift = 1f;

    protected boolean animating;

    protected float animSpeed = 3f;

    protected float halfWidth;

    protected float halfHeight;

    protected boolean resetOnChange = true;

    protected ShapeActor(int vertices, float size) {
        super(vertices);
        this.size = size;
    }

    @Override
    protected void computeVertices() {
        float x = position.x;
        float y = position.y;

        float angle = rotation * 0.017453292f;
        float cos = MathUtils.cos(angle);
        float sin = MathUtils.sin(angle);

        // Both terms add to the scale and drop to 0 as their animation finishes. Example: animTime
        // 0, maxShift 1, reveal 0 and delay 0.25 give delta 1.25, so a scale of 1 draws at 2.25.
        float shift = (1f - animTime) * maxShift;
        float delta = shift + (1f - reveal) * delay;

        for (int v = 0; v < vertexCount; v++) {
            float px = vertices[2 * v];
            float py = vertices[2 * v + 1];

            // Rotate, then scale outward by the animation and reveal offsets
            renderData[v * 5] = x + (px * cos - py * sin) * (scaleX + delta);
            renderData[v * 5 + 1] = (px * sin + py * cos) * (scaleY + delta) + y;
        }
    }

    @Override
    public final void update(float delta) {
        if (animating) {
            animTime += delta * animSpeed;
            // Clamping makes the shift end at exactly 0. At speed 3 it ends once the deltas total
            // about 0.33.
            if (animTime >= 1f) {
                animTime = 1f;
                animating = false;
            }
            verticesDirty = true;
        }
        if (reveal < 1f) {
            reveal = Math.min(1f, reveal + delta * revealSpeed);
            verticesDirty = true;
        }
    }

    @Override
    public void setColor(float r, float g, float b, float a) {
        // colorLow is 30% brightness at 60% alpha, and colorMid has zero alpha, which Bevel uses
        // to hide a quad.
        colorHigh = packColor(r, g, b, a);
        colorLow = packColor(0.3f * r, 0.3f * g, 0.3f * b, 0.6f * a);
        colorMid = packColor(r, g, b, 0);

        colorR = r;
        colorG = g;
        colorB = b;
        colorA = a;
    }

    @Override
    public final void setRegion(TextureRegion region) {
        // setSize runs again so the half extents, and any geometry a subclass builds in setSize,
        // follow the new region.
        super.setRegion(region);
        setSize(size);
    }

    @Override
    public final void setTexture(Texture texture) {
        super.setTexture(texture);
        setSize(size);
    }

    public void setSize(float size) {
        this.size = size;
        Vector2 dimensions = computeSize(size);
        halfWidth = dimensions.x / 2f;
        halfHeight = dimensions.y / 2f;

        verticesDirty = true;
    }

    public final float getProgress() {
        return progress;
    }

    public final void setSlowSpeed() {
        this.animSpeed = 1.5f;
    }

    @Override
    public final float getWidth() {
        return halfWidth * 2f;
    }

    @Override
    public final float getHeight() {
        return halfHeight * 2f;
    }

    public final void setProgress(float value) {
        value = Math.max(0f, Math.min(1f, value));
        // Equal values are ignored so the reveal does not restart. Values strictly between 0 and 1
        // restart it from 0 when resetOnChange is set, while 0 or 1 ends it at once. Example:
        // setProgress(1.4) stores 1 with reveal 1.
        if (value != progress) {
            if (value > 0f && value < 1f) {
                if (resetOnChange) {
                    reveal = 0f;
                }
            } else {
                reveal = 1f;
            }
            this.progress = value;

            verticesDirty = true;
        }
    }

    public final void setDelay(float delay) {
        this.delay = delay;
    }

    public final void setMaxShift(float maxShift) {
        this.maxShift = maxShift;
    }

    public final void startAnimation() {
        // animTime 0 gives the full maxShift, and update brings it back to 1.
        animating = true;
        animTime = 0;
    }

    public final boolean isAnimating() {
        return animating;
    }

}
