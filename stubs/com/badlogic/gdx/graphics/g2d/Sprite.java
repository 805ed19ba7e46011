// Stand-in for libGDX's Sprite, written from this project's calls.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;

/**
 * A sprite: a region with position (lower-left corner), size, origin (relative to the
 * position), scale, rotation and colour. Drawing does nothing. Setting a region keeps the size.
 */
public class Sprite extends TextureRegion {
    /** Rotation in degrees. */
    public float rotation;
    /** Horizontal scale. */
    public float scaleX = 1;

    private float left;
    private float bottom;
    private float width;
    private float height;
    private float originX;
    private float originY;
    private float scaleY = 1;
    private final Color color = new Color(1, 1, 1, 1);

    /** A sprite without a region, of size 0. */
    public Sprite() {
    }

    /** A sprite on the whole texture, sized like it, origin in the centre. */
    public Sprite(Texture texture) {
        super(texture);
        fitToRegion();
    }

    /** A sprite on the region, sized like it, origin in the centre. */
    public Sprite(TextureRegion region) {
        super(region);
        fitToRegion();
    }

    private void fitToRegion() {
        width = regionWidth;
        height = regionHeight;
        originX = width / 2;
        originY = height / 2;
    }

    /** X of the lower-left corner. */
    public float getX() {
        return left;
    }

    /** Y of the lower-left corner. */
    public float getY() {
        return bottom;
    }

    /** Width. */
    public float getWidth() {
        return width;
    }

    /** Height. */
    public float getHeight() {
        return height;
    }

    /** Origin x, relative to the lower-left corner. */
    public float getOriginX() {
        return originX;
    }

    /** Origin y, relative to the lower-left corner. */
    public float getOriginY() {
        return originY;
    }

    /** The sprite's own colour object. */
    public Color getColor() {
        return color;
    }

    /** Sets the size. */
    public void setSize(float newWidth, float newHeight) {
        width = newWidth;
        height = newHeight;
    }

    /** Sets the position of the lower-left corner. */
    public void setPosition(float newX, float newY) {
        left = newX;
        bottom = newY;
    }

    /** Places the sprite so its centre is at the point. */
    public void setCenter(float centerX, float centerY) {
        setPosition(centerX - width / 2, centerY - height / 2);
    }

    /** Sets the origin, relative to the lower-left corner. */
    public void setOrigin(float newOriginX, float newOriginY) {
        originX = newOriginX;
        originY = newOriginY;
    }

    /** Sets the scale along x and y. */
    public void setScale(float newScaleX, float newScaleY) {
        scaleX = newScaleX;
        scaleY = newScaleY;
    }

    /** Sets the same scale along x and y. */
    public void setScale(float scale) {
        scaleX = scale;
        scaleY = scale;
    }

    /** Sets the rotation in degrees. */
    public void setRotation(float degrees) {
        rotation = degrees;
    }

    /** Sets the colour. */
    public void setColor(float red, float green, float blue, float alpha) {
        color.r = red;
        color.g = green;
        color.b = blue;
        color.a = alpha;
    }

    /** Sets the colour from another colour. */
    public void setColor(Color tint) {
        setColor(tint.r, tint.g, tint.b, tint.a);
    }

    /** Sets the alpha of the colour. */
    public void setAlpha(float alpha) {
        color.a = alpha;
    }

    /** Draw: nothing to do. */
    public void draw(Batch batch) {
    }

    /**
     * Draw with the alpha multiplied by alphaModulation: sets the alpha, draws, and sets the
     * alpha back (through the overridable setters and draw).
     */
    public void draw(Batch batch, float alphaModulation) {
        float oldAlpha = color.a;
        setAlpha(oldAlpha * alphaModulation);
        draw(batch);
        setAlpha(oldAlpha);
    }

    /** Shows the region (texture, coordinates and pixel size); the sprite size stays. */
    public void setRegion(TextureRegion region) {
        copyFrom(region);
    }

    /** Shows the whole texture; the sprite size stays. */
    public void setRegion(Texture texture) {
        setPixels(texture, 0, 0, texture.getWidth(), texture.getHeight());
    }

    /** Shows a rectangle of the current texture, in pixels; the sprite size stays. */
    public void setRegion(int regionLeft, int regionTop, int regionWidth, int regionHeight) {
        setPixels(texture, regionLeft, regionTop, regionWidth, regionHeight);
    }

    /** Sets u. */
    public void setU(float u) {
        this.u = u;
        updateSize();
    }

    /** Sets v. */
    public void setV(float v) {
        this.v = v;
        updateSize();
    }

    /** Sets u2. */
    public void setU2(float u2) {
        this.u2 = u2;
        updateSize();
    }

    /** Sets v2. */
    public void setV2(float v2) {
        this.v2 = v2;
        updateSize();
    }
}
