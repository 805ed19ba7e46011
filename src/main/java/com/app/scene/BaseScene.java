/*
 * Renders a background quad, an optional overlay and a list of scrolling Frame sprites in the
 * scene camera's space. When a viewport is being followed, render first places the camera at a
 * scaled copy of that viewport's position and zoom. It then recomputes each Frame's position, size
 * and horizontal texture coordinates from the Frame's camera, scales the background so it covers
 * the camera's bounds, and draws everything inside one batch begin and end. Subclasses hook in
 * through update and renderOverlay.
 */
package com.app.scene;

import com.almevia.AdaptiveViewport;
import com.brirerel.ColoredQuad;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;

public abstract class BaseScene {
    protected Array children;

    /**
     * Vertical offset added to every position passed to moveCamera.
     */
    protected float baseY;

    public AdaptiveViewport camera;
    protected float lerpFactor;
    protected AdaptiveViewport target;
    protected ColoredQuad viewport;

    /**
     * Each node shares this scene's camera and is laid out again and drawn on every render.
     */
    public final Frame createNode() {
        Frame frame = new Frame(camera);
        children.add(frame);
        return frame;
    }

    public final void setScreenAspect(float screenAspect) {
        camera.setScreenAspect(screenAspect);
    }

    protected void update() {
    }

    public final void moveCamera(float x, float y) {
        camera.setPosition(x, baseY + y);
        camera.camera.update();
    }

    /**
     * With a factor of 0.125, render puts the camera at one eighth of the target's position and
     * sets zoom to 0.875 + 0.125 × the target's zoom, so a target zoom of 2 gives 1.125.
     */
    public final void follow(AdaptiveViewport targetCam) {
        target = targetCam;
        lerpFactor = 0.125f;
    }

    public final void clearScreen(Color topColor, Color bottomColor) {
        viewport.setGradient(topColor, bottomColor);
    }

    public BaseScene(ColoredQuad quad) {
        viewport = quad;
        camera = new AdaptiveViewport();
        children = new Array();
    }

    public void renderOverlay(SpriteBatch batch, float deltaTime) {
    }

    public void render(SpriteBatch batch, float deltaTime) {
        int i = 0;
        if (target != null) {
            moveCamera(target.getX() * lerpFactor, target.getY() * lerpFactor);
            AdaptiveViewport sceneCamera = camera;
            float zoomValue = 1.0f - lerpFactor + target.camera.zoom * lerpFactor;
            sceneCamera.camera.zoom = zoomValue;
            camera.camera.update();
        }
        // Scroll each frame's texture region so it follows the camera with its parallax factor.
        for (int index = 0; index < children.size; index++) {
            Frame child = (Frame) children.get(index);
            float offset = child.camera.getX();
            float scaleFactor = child.camera.camera.zoom;
            float offsetY;
            if (child.view != null) {
                offset = child.view.getX() * child.scaleX + offset;
                offsetY = -child.view.getY() * child.scaleX + 0.0f;
            } else {
                offsetY = 0.0f;
            }
            float left = offset - child.camera.camera.viewportWidth / 2.0f;
            child.setPosition(child.camera.getLeft(), offsetY + child.alpha);
            float width = child.camera.camera.viewportWidth * scaleFactor;
            float height = child.scaleY / scaleFactor;
            child.setSize(width, height);
            // center is the view's middle measured in texture widths, with % keeping only its
            // fractional part; span is the number of texture widths that fit, so width 10, height
            // 5 and aspect 2 give a span of 1. Adding timer to both U ends lets advance scroll the
            // texture.
            float center = (left * scaleFactor + width / 2.0f) / (scaleFactor * child.scaleY) / child.aspect % 1.0f;
            float span = width / height / child.aspect;
            child.setU(center - span / 2.0f + child.timer);
            child.setU2(span / 2.0f + center + child.timer);
        }
        update();
        float centerX = viewport.getX();
        float centerY = viewport.getY();
        // Each scale is the larger overhang of the camera past the quad's center divided by the
        // quad's half-size, and never less than 1; for example, a quad 60 wide centered at 0 with
        // the camera's right edge at 45 gives 45 / 30 = 1.5.
        float scaleX = Math.max(1.0f, Math.max(Math.max(0.0f, camera.getRight() - centerX), -Math.min(0.0f, camera.getLeft() - centerX)) / (viewport.getWidth() / 2.0f));
        float scaleY = Math.max(1.0f, Math.max(Math.max(0.0f, camera.getTop() - centerY), -Math.min(0.0f, camera.getBottom() - centerY)) / (viewport.getHeight() / 2.0f));
        viewport.setScale(scaleX, scaleY);
        camera.applyMatrix(batch);
        batch.begin();
        // The background is drawn with blending off. Flushing before each toggle keeps sprites
        // already queued under their earlier setting, and blending is turned back on for the
        // overlay and the frames.
        if (!batch.blendingDisabled) {
            batch.flush();
            batch.blendingDisabled = true;
        }
        viewport.draw(batch);
        if (batch.blendingDisabled) {
            batch.flush();
            batch.blendingDisabled = false;
        }
        renderOverlay(batch, deltaTime);
        while (i < children.size) {
            ((Frame) children.get(i)).draw(batch);
            i += 1;
        }
        batch.end();
    }
}
