// Stand-in for libGDX's BooleanArray, written from this project's calls.
package com.badlogic.gdx.utils;

/**
 * A list of booleans. The project appends by itself: it reads and replaces {@link #items} and
 * increments {@link #size}, so both are public.
 */
public class BooleanArray {
    /** Storage; the first size slots are elements. */
    public boolean[] items;
    /** Number of elements. */
    public int size;

    /**
     * @param ordered kept for the callers; nothing here removes elements, so order never changes
     * @param capacity initial length of items
     */
    public BooleanArray(boolean ordered, int capacity) {
        items = new boolean[capacity];
    }

    /** The value at the index. */
    public boolean get(int index) {
        if (index >= size) throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        return items[index];
    }

    /** Replaces the value at the index. */
    public void set(int index, boolean value) {
        if (index >= size) throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        items[index] = value;
    }
}
