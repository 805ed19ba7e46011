// Stand-in for libGDX's TextureAtlas, written from this project's calls.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.List;

/**
 * A texture atlas read from libGDX's text atlas format. Each page is an image file name (in the
 * atlas file's folder) followed by unindented page properties ("size: 1024,512", "format: ...",
 * "filter: ...", "repeat: ..."), which are skipped, then the regions: a name line followed by
 * indented "key: value" lines, of which rotate (true/false), xy, size and index are used (orig
 * and offset are skipped). A blank line ends a page.
 */
public class TextureAtlas {
    private final List<Texture> pages = new ArrayList<>();
    /** All regions, ordered by index (regions without an index, -1, last). */
    private final List<TextureAtlas.AtlasRegion> regions = new ArrayList<>();

    public TextureAtlas(FileHandle file) {
        FileHandle folder = file.parent();
        Texture page = null;
        boolean pageProperties = false;
        String name = null;
        boolean rotate = false;
        int[] xy = null;
        int[] size = null;
        int index = -1;
        for (String raw : (file.readString() + "\n").split("\r?\n", -1)) {
            String line = raw.trim();
            boolean indented = !line.isEmpty() && Character.isWhitespace(raw.charAt(0));
            if (indented) {
                int colon = line.indexOf(':');
                String key = line.substring(0, colon).trim();
                String value = line.substring(colon + 1).trim();
                if (key.equals("rotate")) {
                    rotate = value.equals("true");
                } else if (key.equals("xy")) {
                    xy = pair(value);
                } else if (key.equals("size")) {
                    size = pair(value);
                } else if (key.equals("index")) {
                    index = Integer.parseInt(value);
                }
                continue;
            }
            // Any unindented line ends the region being read.
            if (name != null) {
                int pageWidth = rotate ? size[1] : size[0];
                int pageHeight = rotate ? size[0] : size[1];
                regions.add(new TextureAtlas.AtlasRegion(page, xy[0], xy[1], pageWidth, pageHeight, rotate, name, index));
                name = null;
            }
            if (line.isEmpty()) {
                page = null;
            } else if (page == null) {
                // Format, filter and repeat are ignored here; libGDX applies them to the page
                // texture.
                page = new Texture(folder.child(line), null, false);
                pages.add(page);
                pageProperties = true;
            } else if (!pageProperties || line.indexOf(':') < 0) {
                pageProperties = false;
                name = line;
                rotate = false;
                xy = null;
                size = null;
                index = -1;
            }
            // else: a page property, skipped
        }
        regions.sort((first, second) -> Integer.compare(sortKey(first), sortKey(second)));
    }

    private static int sortKey(TextureAtlas.AtlasRegion region) {
        return region.index < 0 ? Integer.MAX_VALUE : region.index;
    }

    /** Two comma-separated ints, e.g. "12, 34". */
    private static int[] pair(String value) {
        int comma = value.indexOf(',');
        return new int[] {Integer.parseInt(value.substring(0, comma).trim()),
                Integer.parseInt(value.substring(comma + 1).trim())};
    }

    /** The region with this name (the lowest index if there are several), or null. */
    public TextureAtlas.AtlasRegion findRegion(String name) {
        for (TextureAtlas.AtlasRegion region : regions) {
            if (region.name.equals(name)) {
                return region;
            }
        }
        return null;
    }

    /** All regions with this name, ordered by index; empty if there are none. */
    public Array<TextureAtlas.AtlasRegion> findRegions(String name) {
        Array<TextureAtlas.AtlasRegion> found = new Array<>();
        for (TextureAtlas.AtlasRegion region : regions) {
            if (region.name.equals(name)) {
                found.add(region);
            }
        }
        return found;
    }

    /** Disposes the page textures. */
    public void dispose() {
        for (Texture page : pages) {
            page.dispose();
        }
    }

    /**
     * A region of an atlas page. regionWidth by regionHeight is the rectangle the region occupies on the page, so for a
     * region stored rotated ({@link #rotate}) it is the atlas size with width and height swapped.
     */
    public static class AtlasRegion extends TextureRegion {
        /** Whether the region is stored rotated by 90 degrees on the page. */
        public boolean rotate;

        final String name;
        final int index;

        AtlasRegion(Texture page, int left, int top, int width, int height, boolean rotated, String name, int index) {
            super(page, left, top, width, height);
            this.rotate = rotated;
            this.name = name;
            this.index = index;
        }
    }
}
