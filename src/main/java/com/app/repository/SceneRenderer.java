/*
 * Draws the loading screen: a DefaultScene background with a gradient, and a sprite of the
 * supplied texture sized to the camera's visible area by fitScene. GameApplication calls fitScene
 * on each resize while loading, nextFrame once per load step and isDone to end the phase, and
 * RenderGame calls draw on each loading frame. Subclasses change only drawScene.
 */
package com.app.repository;

import com.almevia.AdaptiveViewport;
import com.app.scene.BaseScene;
import com.app.scene.DefaultScene;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.Gdx;

/**
 * Loading screen renderer: shows a scene and an image until maxFrames frames have passed.
 */
public class SceneRenderer {
    protected BaseScene scene;
    protected Texture screen;
    protected Sprite image;
    protected int maxFrames;
    protected int frameCount;

    public SceneRenderer(Texture screen, int maxFrames) {
        this.maxFrames = maxFrames;
        this.scene = new DefaultScene();
        this.scene.clearScreen(new Color(0.1f, 0.1f, 0.0f, 1.0f),
                new Color(0.0f, 0.0f, 0.0f, 1.0f));
        this.screen = screen;
        this.image = new Sprite(screen);
    }

    /**
     * Centers the origin and shifts the image so its middle sits at world origin.
     */
    private void layoutGroup(float width, float height) {
        image.setSize(width, height);
        image.setOrigin(width / 2.0f, height / 2.0f);
        image.setPosition(-image.getOriginX(), -image.getOriginY());
    }

    /**
     * Releases the texture given to the constructor while the image sprite still refers to it, so
     * nothing should be drawn after this; GameApplication.dispose calls it.
     */
    public final void updateCamera() {
        screen.dispose();
    }

    /**
     * For each axis, turns the texture's larger pixel side into world units using the camera's
     * viewport size, its zoom and the window size, and keeps the smaller result so the image fits
     * both axes. The texture's longer side gets that length and the other side keeps the aspect
     * ratio; for example, a 512x256 texture with widthFit 4 is laid out as 4 by 2.
     */
    public final void fitScene(float screenAspect) {
        scene.setScreenAspect(screenAspect);
        float screenWidth = screen.getWidth();
        float screenHeight = screen.getHeight();
        AdaptiveViewport sceneCam = scene.camera;
        float maxDim = Math.max(screenWidth, screenHeight);
        float worldW = sceneCam.camera.viewportWidth * sceneCam.camera.zoom * maxDim / Gdx.graphics.getWidth();
        float worldH = sceneCam.camera.zoom * sceneCam.camera.viewportHeight * maxDim / Gdx.graphics.getHeight();
        float widthFit = Math.min(worldW, worldH);
        if (screenWidth >= screenHeight) {
            layoutGroup(widthFit, (screenHeight / screenWidth) * widthFit);
        } else {
            layoutGroup((screenWidth / screenHeight) * widthFit, widthFit);
        }
    }

    protected void drawScene(SpriteBatch batch) {
        image.draw(batch);
    }

    /**
     * The scene ends its own batch, so a new begin and end wraps the image draw.
     */
    public final void draw(SpriteBatch batch, float deltaTime) {
        scene.render(batch, deltaTime);
        batch.begin();
        drawScene(batch);
        batch.end();
    }

    public final void nextFrame() {
        frameCount++;
    }

    public final AdaptiveViewport getScene() {
        return scene.camera;
    }

    /**
     * Becomes true after maxFrames calls to nextFrame; a maxFrames of zero or less is done from
     * the start.
     */
    public final boolean isDone() {
        return frameCount >= maxFrames;
    }
}
