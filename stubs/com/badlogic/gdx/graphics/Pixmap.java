// Stand-in for libGDX's Pixmap, written from this project's calls.
package com.badlogic.gdx.graphics;

/** An image in memory, RGBA8888 pixels (red in the top byte), with a current draw colour. */
public class Pixmap {
    /** Pixel formats. */
    public enum Format {
        RGB565,
        RGBA8888
    }

    final int width;
    final int height;
    final Format format;
    private final int[] pixels;
    private int color;

    public Pixmap(int width, int height, Format format) {
        this.width = width;
        this.height = height;
        this.format = format;
        // Pixels are packed RGBA8888 even for RGB565.
        pixels = new int[width * height];
    }

    /** Sets the draw colour (components 0..1). */
    public void setColor(float red, float green, float blue, float alpha) {
        color = ((int) (red * 255) << 24) | ((int) (green * 255) << 16) | ((int) (blue * 255) << 8)
                | (int) (alpha * 255);
    }

    /** Fills every pixel with the draw colour. */
    public void fill() {
        java.util.Arrays.fill(pixels, color);
    }

    /** Dispose: nothing to release. */
    public void dispose() {
    }
}
