// Stand-in for libGDX's BitmapFont (obfuscated name), written from this project's calls.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.h;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A bitmap font read from an AngelCode BMFont text file: the line height from the
 * "common lineHeight=.." line and each glyph's advance from the "char id=.. xadvance=.." lines;
 * other lines are skipped. Text laid out by {@link #a(Batch, String, float, float, float, int)}
 * goes to the cache; drawing does nothing.
 */
public class b {
    /** Whether glyph positions are rounded to integers. */
    public boolean f = true;
    /** The cache of laid-out text; holds the font colour. */
    public final g e_3 = new g();
    /** The font data (line height, advances, scale). */
    public final Data c;

    private final TextureRegion region;

    protected b(FileHandle fontFile, TextureRegion region) {
        this.c = new Data(fontFile);
        this.region = region;
    }

    /** Sets the scale on both axes. */
    public void a(float scale) {
        c.setScale(scale);
    }

    /** Sets the colour (kept in the cache). */
    public void a(com.badlogic.gdx.graphics.Color color) {
        e_3.setColor(color.r, color.g, color.b, color.a);
    }

    /** Sets the colour (kept in the cache). */
    public void a(float red, float green, float blue, float alpha) {
        e_3.setColor(red, green, blue, alpha);
    }

    /**
     * Lays out the text wrapped at the width, each line aligned inside it by an {@link e}
     * value, the first line's top at y; drawing does nothing.
     */
    public void a(Batch batch, String text, float x, float y, float width, int alignment) {
        e_3.setWrappedText(c, text, x, y, width, alignment);
    }

    /** Dispose: nothing to release. */
    public void b() {
    }

    /** Font metrics; {@link #f} is the line height at the current scale. */
    public static class Data {
        /** Line height, scaled. */
        public float f;

        private final float lineHeight;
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
            lineHeight = height;
            f = lineHeight;
        }

        /** The value of key=value in a line. */
        private static String value(String line, String key) {
            Matcher matcher = Pattern.compile("(?:^|\\s)" + key + "=(\\S+)").matcher(line);
            if (!matcher.find()) {
                throw new h("No " + key + " in font line: " + line);
            }
            return matcher.group(1);
        }

        void setScale(float newScale) {
            scale = newScale;
            f = lineHeight * scale;
        }

        /** Width of the text at the current scale (sum of the advances; unknown glyphs add 0). */
        float width(CharSequence text) {
            float sum = 0;
            for (int i = 0; i < text.length(); i++) {
                Float advance = advances.get((int) text.charAt(i));
                if (advance != null) {
                    sum += advance;
                }
            }
            return sum * scale;
        }
    }
}
