// Stand-in for libGDX's ParticleEmitter, written from this project's calls.
package com.badlogic.gdx.graphics.g2d;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One emitter of a particle effect: its name, duration and images. No particles are simulated;
 * the emitter runs from its start until the duration has passed or it is stopped, and is then
 * complete.
 */
public class ParticleEmitter {
    /** Emission accumulator. */
    public float accumulator;
    /** Duration in milliseconds. */
    public float duration;
    /** Time since the start in milliseconds. */
    public float durationTimer;
    /** Active flag of each particle slot (no slots: no particles are simulated). */
    public boolean[] active = new boolean[0];
    /** Number of active particles. */
    public int activeCount;
    /** Spawn offset range. */
    public final RangedValue xOffsetValue = new RangedValue();

    private final String name;
    private final List<String> imagePaths = new ArrayList<>();
    private final List<TextureRegion> images = new ArrayList<>();
    private boolean stopped;

    /**
     * An emitter from its lines of a .p file: the name line, then sections headed "- Name -".
     * The "- Duration -" section's "lowMin:" gives the duration; each line of the
     * "- Image Path -" / "- Image Paths -" section is an image file; other sections are skipped.
     */
    ParticleEmitter(List<String> lines) {
        name = lines.get(0).trim();
        String section = "";
        for (String raw : lines.subList(1, lines.size())) {
            String line = raw.trim();
            if (line.startsWith("- ") && line.endsWith(" -")) {
                section = line.substring(2, line.length() - 2).trim();
            } else if (section.equals("Duration") && line.startsWith("lowMin:")) {
                duration = Float.parseFloat(line.substring("lowMin:".length()).trim());
            } else if (section.equals("Image Path") || section.equals("Image Paths")) {
                imagePaths.add(line);
            }
        }
    }

    /** A copy of another emitter, in the same state. */
    ParticleEmitter(ParticleEmitter other) {
        accumulator = other.accumulator;
        duration = other.duration;
        durationTimer = other.durationTimer;
        active = other.active.clone();
        activeCount = other.activeCount;
        xOffsetValue.lowMin = other.xOffsetValue.lowMin;
        xOffsetValue.lowMax = other.xOffsetValue.lowMax;
        name = other.name;
        imagePaths.addAll(other.imagePaths);
        images.addAll(other.images);
        stopped = other.stopped;
    }

    /** Start: runs from time 0. */
    public void start() {
        durationTimer = 0;
        stopped = false;
    }

    /** Clears the particles and starts again. */
    void reset() {
        accumulator = 0;
        Arrays.fill(active, false);
        activeCount = 0;
        start();
    }

    /** Advances the time by delta seconds while running. */
    void update(float delta) {
        if (!isComplete()) {
            durationTimer += delta * 1000;
        }
    }

    /** Stops emitting; the emitter is then complete. */
    void stop() {
        stopped = true;
    }

    boolean isComplete() {
        // Delay and the continuous flag are ignored; in libGDX a continuous emitter completes only
        // once completion is allowed and its particles have died.
        return stopped || durationTimer >= duration;
    }

    /**
     * Looks up each image in the atlas by prefix + the file's base name (no folder, no
     * extension); a name the atlas lacks gives a null image.
     */
    void loadImages(TextureAtlas atlas, String prefix) {
        images.clear();
        for (String path : imagePaths) {
            String file = path.substring(Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\')) + 1);
            int dot = file.lastIndexOf('.');
            // A name missing from the atlas adds null here; libGDX throws IllegalArgumentException
            // instead.
            images.add(atlas.findRegion(prefix + (dot < 0 ? file : file.substring(0, dot))));
        }
    }

    /** A value range, d to e. */
    public static class RangedValue {
        public float lowMin;
        public float lowMax;
    }
}
