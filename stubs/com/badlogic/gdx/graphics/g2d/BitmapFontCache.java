// Stand-in for libGDX's BitmapFontCache, written from this project's calls.
package com.badlogic.gdx.graphics.g2d;

import java.util.ArrayList;
import java.util.List;

/** A font's cache: the current colour and the last laid-out text (lines and their positions). */
public class BitmapFontCache {
    /** Whether glyph positions are rounded to integers. */
    public boolean integer = true;
    /** The current colour. */
    public final com.badlogic.gdx.graphics.Color color = new com.badlogic.gdx.graphics.Color(1, 1, 1, 1);
    /** The current colour packed as ABGR bits (red in the lowest byte). */
    public float packedColor = pack(1, 1, 1, 1);

    private final List<String> lines = new ArrayList<>();
    private final List<float[]> linePositions = new ArrayList<>();

    BitmapFontCache() {
    }

    void setColor(float red, float green, float blue, float alpha) {
        color.r = red;
        color.g = green;
        color.b = blue;
        color.a = alpha;
        packedColor = pack(red, green, blue, alpha);
    }

    private static float pack(float red, float green, float blue, float alpha) {
        return com.badlogic.gdx.utils.NumberUtils.intToFloatColor(((int) (255 * alpha) << 24) | ((int) (255 * blue) << 16)
                | ((int) (255 * green) << 8) | (int) (255 * red));
    }

    /**
     * Breaks the text at newlines and, between words, where a line would get wider than the
     * width (a single longer word keeps its own line); each line is placed inside the width by
     * the alignment, one scaled line height below the previous.
     */
    void setWrappedText(BitmapFont.Data data, String text, float x, float y, float width, int alignment) {
        // Only line text and start points are kept; libGDX builds glyph vertices here for later
        // drawing.
        lines.clear();
        linePositions.clear();
        for (String paragraph : text.split("\n", -1)) {
            String line = "";
            for (String word : paragraph.split(" ", -1)) {
                String longer = line.isEmpty() ? word : line + " " + word;
                if (!line.isEmpty() && data.width(longer) > width) {
                    lines.add(line);
                    line = word;
                } else {
                    line = longer;
                }
            }
            lines.add(line);
        }
        for (int i = 0; i < lines.size(); i++) {
            float free = width - data.width(lines.get(i));
            float lineX = alignment == HAlignment.RIGHT ? x + free : alignment == HAlignment.CENTER ? x + free / 2 : x;
            linePositions.add(new float[] {lineX, y - i * data.lineHeight});
        }
    }
}
