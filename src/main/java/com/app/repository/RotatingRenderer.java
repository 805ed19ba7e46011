/*
 * Replaces the still loading image with one that is rotated in step with the frame counter.
 */
package com.app.repository;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.Texture;

/**
 * Spins the image one full turn over the loading frames.
 */
public final class RotatingRenderer extends SceneRenderer {
    private float angleStep;

    public RotatingRenderer(Texture screen, int maxFrames) {
        super(screen, maxFrames);
        // Dividing by maxFrames - 1 puts the last counted frame at exactly -360 degrees; for
        // example, 31 frames give -12 per frame. Math.max prevents a division by zero when
        // maxFrames is 1.
        this.angleStep = -360.0f / ((float) Math.max(1, maxFrames - 1));
    }

    @Override
    protected final void drawScene(SpriteBatch batch) {
        this.image.setRotation(((float) this.frameCount) * this.angleStep);
        this.image.draw(batch);
    }
}
