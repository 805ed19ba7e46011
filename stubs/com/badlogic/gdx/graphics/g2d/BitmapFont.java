// Stand-in for libGDX's BitmapFont, written from this project's calls.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A bitmap font read from an AngelCode BMFont text file: the line height from the
 * "common lineHeight=.." line and each glyph's advance from the "char id=.. xadvance=.." lines;
 * other lines are skipped. Text laid out by {@link #drawWrapped(Batch, String, float, float, float, int)}
 * goes to the cache; drawing does nothing.
 */
public class BitmapFont {
    /** Whether glyph positions are rounded to integers. */
    public boolean integer = true;
    /** The cache of laid-out text; holds the font colour. */
    public final BitmapFontCache cache = new BitmapFontCache();
    /** The font data (line height, advances, scale). */
    public final Data data;

    private final TextureRegion region;

    public BitmapFont(FileHandle fontFile, TextureRegion region) {
        this.data = new Data(fontFile);
        this.region = region;
    }

    /** Sets the scale on both axes. */
    public void setScale(float scale) {
        data.setScale(scale);
    }

    /** Sets the colour (kept in the cache). */
    public void setColor(com.badlogic.gdx.graphics.Color color) {
        cache.setColor(color.r, color.g, color.b, color.a);
    }

    /** Sets the colour (kept in the cache). */
    public void setColor(float red, float green, float blue, float alpha) {
        cache.setColor(red, green, blue, alpha);
    }

    /**
     * Lays out the text wrapped at the width, each line aligned inside it by an {@link HAlignment}
     * value, the first line's top at y; drawing does nothing.
     */
    public void drawWrapped(Batch batch, String text, float x, float y, float width, int alignment) {
        cache.setWrappedText(data, text, x, y, width, alignment);
    }

    /** Dispose: nothing to release. */
    public void dispose() {
    }

    /** Font metrics; {@link #lineHeight} is the line height at the current scale. */
    public static class Data {
        /** Line height, scaled. */
        public float lineHeight;

        private final float unscaledLineHeight;
        private final Map<Integer, Float> advances = new HashMap<>();
        private float scale = 1;

        Data(FileHandle fontFile) {
            float height = 0;
            for (String raw : fontFile.readString().split("\r?\n")) {
                String line = raw.trim();
                if (line.startsWith("common ")) {
                    height = Float.parseFloat(value(line, "lineHeight"));
                } else if (line.startsWith("char ")) {
                    advances.put(Integer.parseInt(value(line, "id")), Float.parseFloat(value(line, "xadvance")));
                }
            }
            unscaledLineHeight = height;
            lineHeight = unscaledLineHeight;
        }

        /** The value of key=value in a line. */
        private static String value(String line, String key) {
            Matcher matcher = Pattern.compile("(?:^|\\s)" + key + "=(\\S+)").matcher(line);
            if (!matcher.find()) {
                throw new GdxRuntimeException("No " + key + " in font line: " + line);
            }
            return matcher.group(1);
        }

        void setScale(float newScale) {
            // A zero scale is accepted here; libGDX throws IllegalArgumentException for it.
            scale = newScale;
            lineHeight = unscaledLineHeight * scale;
        }

        /** Width of the text at the current scale (sum of the advances; unknown glyphs add 0). */
        float width(CharSequence text) {
            float sum = 0;
            for (int i = 0; i < text.length(); i++) {
                // Kerning is ignored here; libGDX also adds the font's kerning pairs between
                // glyphs.
                Float advance = advances.get((int) text.charAt(i));
                if (advance != null) {
                    sum += advance;
                }
            }
            return sum * scale;
        }
    }
}
