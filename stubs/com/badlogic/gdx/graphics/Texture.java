// Stand-in for libGDX's Texture, written from this project's calls.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A texture: its size in pixels, wrap and filter settings. The size comes from the PNG file's
 * header (IHDR) or from the pixmap. Binding and disposing do nothing.
 */
public class Texture {
    /** Texture filters (minification and magnification). */
    public enum TextureFilter {
        Nearest,
        Linear,
        MipMapLinearLinear
    }

    /** Texture wrap modes. */
    public enum TextureWrap {
        ClampToEdge,
        Repeat
    }

    private final int width;
    private final int height;
    private TextureWrap uWrap = TextureWrap.ClampToEdge;
    private TextureWrap vWrap = TextureWrap.ClampToEdge;
    private TextureFilter minFilter = TextureFilter.Nearest;
    private TextureFilter magFilter = TextureFilter.Nearest;
    private final Pixmap.Format format;
    private final boolean mipmap;

    /**
     * A texture for a PNG file.
     *
     * @param format pixel format to use, null for the file's own
     * @param mipmap whether mipmaps would be generated
     */
    public Texture(FileHandle file, Pixmap.Format format, boolean mipmap) {
        this(pngSize(file), format, mipmap);
    }

    /** A texture with the pixmap's size and format. */
    public Texture(Pixmap pixmap) {
        this(new int[] {pixmap.width, pixmap.height}, pixmap.format, false);
    }

    private Texture(int[] size, Pixmap.Format format, boolean mipmap) {
        width = size[0];
        height = size[1];
        this.format = format;
        this.mipmap = mipmap;
    }

    /**
     * Reads width and height from the PNG header: the 8-byte signature, then the IHDR chunk
     * (length, "IHDR", width and height as big-endian ints).
     */
    private static int[] pngSize(FileHandle file) {
        byte[] header = new byte[24];
        try (InputStream in = file.read()) {
            new DataInputStream(in).readFully(header);
        } catch (IOException e) {
            throw new GdxRuntimeException("Cannot read texture " + file.path(), e);
        }
        boolean png = (header[0] & 0xff) == 0x89 && header[1] == 'P' && header[2] == 'N' && header[3] == 'G'
                && header[12] == 'I' && header[13] == 'H' && header[14] == 'D' && header[15] == 'R';
        // JPEG and BMP files, which libGDX loads, throw here; so does a file under 24 bytes.
        if (!png) {
            throw new GdxRuntimeException("Not a PNG file: " + file.path());
        }
        return new int[] {readInt(header, 16), readInt(header, 20)};
    }

    private static int readInt(byte[] bytes, int offset) {
        return ((bytes[offset] & 0xff) << 24) | ((bytes[offset + 1] & 0xff) << 16)
                | ((bytes[offset + 2] & 0xff) << 8) | (bytes[offset + 3] & 0xff);
    }

    /** Width in pixels. */
    public int getWidth() {
        return width;
    }

    /** Height in pixels. */
    public int getHeight() {
        return height;
    }

    /** Bind to a texture unit: nothing to do. */
    public void bind(int unit) {
    }

    /** Dispose: nothing to release. */
    public void dispose() {
    }

    /** Sets the wrap mode along u and v. */
    public void setWrap(TextureWrap u, TextureWrap v) {
        uWrap = u;
        vWrap = v;
    }

    /** Sets the minification and magnification filters. */
    public void setFilter(TextureFilter min, TextureFilter mag) {
        minFilter = min;
        magFilter = mag;
    }
}
