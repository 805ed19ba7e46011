// Stand-in for libGDX's Sprite (obfuscated name), written from this project's calls.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;

/**
 * A sprite: a region with position (lower-left corner), size, origin (relative to the
 * position), scale, rotation and colour. Drawing does nothing. Setting a region keeps the size.
 */
public class s extends ab {
    /** Rotation in degrees. */
    public float w;
    /** Horizontal scale. */
    public float x = 1;

    private float left;
    private float bottom;
    private float width;
    private float height;
    private float originX;
    private float originY;
    private float scaleY = 1;
    private final Color color = new Color(1, 1, 1, 1);

    /** A sprite without a region, of size 0. */
    public s() {
    }

    /** A sprite on the whole texture, sized like it, origin in the centre. */
    public s(Texture texture) {
        super(texture);
        fitToRegion();
    }

    /** A sprite on the region, sized like it, origin in the centre. */
    public s(TextureRegion region) {
        super(region);
        fitToRegion();
    }

    private void fitToRegion() {
        width = D;
        height = E;
        originX = width / 2;
        originY = height / 2;
    }

    /** X of the lower-left corner. */
    public float a() {
        return left;
    }

    /** Y of the lower-left corner. */
    public float b() {
        return bottom;
    }

    /** Width. */
    public float c() {
        return width;
    }

    /** Height. */
    public float d() {
        return height;
    }

    /** Same as {@link #d()}. */
    public float getHeight() {
        return d();
    }

    /** Origin x, relative to the lower-left corner. */
    public float e() {
        return originX;
    }

    /** Origin y, relative to the lower-left corner. */
    public float f() {
        return originY;
    }

    /** The sprite's own colour object. */
    public Color g() {
        return color;
    }

    /** Sets the size. */
    public void a(float newWidth, float newHeight) {
        width = newWidth;
        height = newHeight;
    }

    /** Sets the position of the lower-left corner. */
    public void b(float newX, float newY) {
        left = newX;
        bottom = newY;
    }

    /** Places the sprite so its centre is at the point. */
    public void f(float centerX, float centerY) {
        b(centerX - width / 2, centerY - height / 2);
    }

    /** Sets the origin, relative to the lower-left corner. */
    public void d(float newOriginX, float newOriginY) {
        originX = newOriginX;
        originY = newOriginY;
    }

    /** Sets the scale along x and y. */
    public void e(float newScaleX, float newScaleY) {
        x = newScaleX;
        scaleY = newScaleY;
    }

    /** Sets the same scale along x and y. */
    public void c(float scale) {
        x = scale;
        scaleY = scale;
    }

    /** Sets the rotation in degrees. */
    public void b(float degrees) {
        w = degrees;
    }

    /** Sets the colour. */
    public void b(float red, float green, float blue, float alpha) {
        color.r = red;
        color.g = green;
        color.b = blue;
        color.a = alpha;
    }

    /** Sets the colour from another colour. */
    public void a(Color tint) {
        b(tint.r, tint.g, tint.b, tint.a);
    }

    /** Sets the alpha of the colour. */
    public void a(float alpha) {
        color.a = alpha;
    }

    /** Draw: nothing to do. */
    public void a(Batch batch) {
    }

    /**
     * Draw with the alpha multiplied by alphaModulation: sets the alpha, draws, and sets the
     * alpha back (through the overridable setters and draw).
     */
    public void a(Batch batch, float alphaModulation) {
        float oldAlpha = color.a;
        a(oldAlpha * alphaModulation);
        a(batch);
        a(oldAlpha);
    }

    /** Shows the region (texture, coordinates and pixel size); the sprite size stays. */
    public void a(TextureRegion region) {
        copyFrom(region);
    }

    /** Shows the whole texture; the sprite size stays. */
    public void a(Texture texture) {
        setPixels(texture, 0, 0, texture.getWidth(), texture.getHeight());
    }

    /** Same as {@link #a(o)}, through which it dispatches. */
    public void setRegion(Texture texture) {
        a(texture);
    }

    /** Shows a rectangle of the current texture, in pixels; the sprite size stays. */
    public void a(int regionLeft, int regionTop, int regionWidth, int regionHeight) {
        setPixels(y, regionLeft, regionTop, regionWidth, regionHeight);
    }

    /** Sets u. */
    public void d(float u) {
        z = u;
        updateSize();
    }

    /** Sets v. */
    public void e(float v) {
        A = v;
        updateSize();
    }

    /** Sets u2. */
    public void f(float u2) {
        B = u2;
        updateSize();
    }

    /** Sets v2. */
    public void g(float v2) {
        C = v2;
        updateSize();
    }
}
