/*
 * Draws a region as one slanted quad that squashes and stretches in a decaying pulse, then
 * optionally draws a small sprite centred on its position. update turns pulsePhase into an offset
 * that widens the x scale and narrows the y scale. setRegion and setTexture resize the quad from
 * the new aspect ratio.
 */
package com.brirerel;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.MathUtils;

public final class PulseIndicator extends MeshActor {

    /**
     * A pulse runs only while pulsePhase is below 1, so starting at 1 means none runs until it is
     * set lower.
     */
    public float pulsePhase = 1, pulseScale = 1, scale = 1;
    public float pulseSpeed, pulseAmplitude;
    private float offset, size = 4.25f, halfWidth, halfHeight, gap;
    private Sprite indicator;
    private boolean hasRegion;

    private PulseIndicator(float gap) {
        super(4);
        this.gap = gap;
        indicator = new Sprite();
        indicator.setSize(4.25f, 4.25f);
        indicator.setOrigin(4.25f / 2, 4.25f / 2);
        resetPulse();
    }

    public PulseIndicator(TextureRegion region, float gap) {
        this(gap);
        setRegion(region);
    }

    private void setSize(float size) {
        this.size = size;
        // computeSize returns a shared static vector, so its values are copied out at once.
        // getWidth and getHeight return the full size, twice these halves.
        Vector2 resized = computeSize(size);
        halfWidth  = resized.x / 2;
        halfHeight = resized.y / 2;

        // Corners run bottom-left, top-left, top-right, bottom-right, matching updateTexCoords,
        // and the top pair moves left by gap so the quad leans.
        vertices[0] = -halfWidth;
        vertices[1] = -halfHeight;
        vertices[2] = -halfWidth - gap;
        vertices[3] =  halfHeight;
        vertices[4] =  halfWidth - gap;
        vertices[5] =  halfHeight;
        vertices[6] =  halfWidth - gap;
        vertices[7] = -halfHeight;
        verticesDirty = true;
    }

    @Override
    protected void computeVertices() {
        float rad = rotation * 0.017453292f,
                cos = MathUtils.cos(rad),
                sin = MathUtils.sin(rad);
        for (int i = 0; i < vertexCount; i++) {
            float x = vertices[i * 2    ],
                    y = vertices[i * 2 + 1];
            // Offset adds to the x scale and subtracts from the y scale, so the shape widens as it
            // flattens.
            renderData[i * 5    ] = position.x + (x * cos - y * sin) * (scaleX + offset);
            renderData[i * 5 + 1] = position.y + (x * sin + y * cos) * (scaleY - offset);
        }
    }

    @Override
    public void update(float delta) {
        pulsePhase += pulseSpeed * delta;
        if (pulsePhase < 1) {
            // cos over 8π gives four cycles across the phase, and (1 - phase)² fades them. With
            // defaults, phase 0.125 gives 0.3 × 2 × 0.875² × 0.95 ≈ 0.44, so x scale 1 becomes
            // 1.44 and y 0.56. Speed 0.5 makes a full pulse last two seconds.
            offset = pulseAmplitude * (1 - MathUtils.cos(pulsePhase * 3.1415927f * 8)) * (1 - pulsePhase) * (1 - pulsePhase) * pulseScale * 0.95f;
        } else {
            offset = 0;
        }
        verticesDirty = true;
        indicator.setScale((scaleX + offset) * scale, (scaleY - offset) * scale);
    }

    @Override
    public void setRegion(TextureRegion region) {
        // The base records the region first, since setSize's computeSize reads its aspect ratio.
        super.setRegion(region);
        setSize(size);
    }

    @Override
    public void draw(SpriteBatch batch) {
        super.draw(batch);
        if (hasRegion) {
            // The origin was set equal on both axes, so the X origin places the sprite's centre on
            // position for y too.
            indicator.setPosition(position.x - indicator.getOriginX(), position.y - indicator.getOriginX());
            indicator.draw(batch);
        }
    }

    @Override
    public void setTexture(Texture texture) {
        super.setTexture(texture);
        setSize(size);
    }

    @Override
    protected void updateTexCoords() {
        texCoords[0] = regionX;
        texCoords[1] = regionY;
        texCoords[2] = regionX;
        texCoords[3] = regionY + regionHeight;
        texCoords[4] = regionX + regionWidth;
        texCoords[5] = regionY + regionHeight;
        texCoords[6] = regionX + regionWidth;
        texCoords[7] = regionY;
    }

    public void setIndicatorRegion(TextureRegion region) {
        if (region != null) {
            indicator.setRegion(region);
            hasRegion = true;
        } else {
            hasRegion = false;
        }
    }

    public void reset() {
        offset = 0;
        pulsePhase = 1;
    }

    public void resetPulse() {
        pulseAmplitude = 0.3f;
        pulseSpeed     = 1 / 2f;
    }

    @Override
    public float getWidth() {
        return halfWidth * 2f;
    }

    @Override
    public float getHeight() {
        return halfHeight * 2f;
    }
}
