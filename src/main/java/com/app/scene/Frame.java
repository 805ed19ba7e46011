/*
 * Sprite used as a scrolling layer of a BaseScene, whose render sets its position, size and U
 * range each frame from the fields here.
 */
package com.app.scene;

import com.almevia.AdaptiveViewport;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.Texture;

public final class Frame extends Sprite {
    AdaptiveViewport camera;
    public float alpha;
    public float scaleY;
    public float scaleX;
    float aspect;
    /**
     * Accumulated by advance and added to both U coordinates, so it scrolls the texture
     * horizontally.
     */
    float timer;
    public AdaptiveViewport view;

    public final void advance(float deltaTime) {
        timer += deltaTime;
    }

    public Frame(AdaptiveViewport viewport) {
        camera = viewport;
    }

    @Override
    public final void setRegion(Texture texture) {
        // Stores the width-to-height ratio for the U-span math in BaseScene.render, and puts the
        // origin at the bottom-left corner.
        aspect = ((float) texture.getWidth()) / ((float) texture.getHeight());
        this.texture = texture;
        setRegion(0, 0, texture.getWidth(), texture.getHeight());
        setOrigin(0.0f, 0.0f);
    }
}
