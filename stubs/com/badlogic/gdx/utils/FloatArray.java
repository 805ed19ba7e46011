// Stand-in for libGDX's FloatArray, written from this project's calls.
package com.badlogic.gdx.utils;

/** A growable list of floats. */
public class FloatArray {
    private float[] items = new float[16];
    /**
     * Private here, unlike libGDX's FloatArray, where size is public.
     */
    private int size;

    public FloatArray() {
    }

    /** Appends one element with value 0. */
    public void addZero() {
        if (size == items.length) {
            items = java.util.Arrays.copyOf(items, size * 2);
        }
        items[size++] = 0;
    }

    /** The value at the index. */
    public float get(int index) {
        if (index >= size) throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        return items[index];
    }

    /** Replaces the value at the index. */
    public void set(int index, float value) {
        if (index >= size) throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        items[index] = value;
    }
}
