// Stand-in for libGDX's IntArray, written from this project's calls.
package com.badlogic.gdx.utils;

/** A growable list of ints. */
public class IntArray {
    /** Number of elements. */
    public int size;

    private int[] items;

    /**
     * @param ordered kept for the callers; nothing here removes elements, so order never changes
     * @param capacity initial room before the storage grows
     */
    public IntArray(boolean ordered, int capacity) {
        items = new int[capacity];
    }

    /** Appends a value at the end. */
    public void add(int value) {
        if (size == items.length) {
            items = java.util.Arrays.copyOf(items, Math.max(8, size * 2));
        }
        items[size++] = value;
    }

    /** The value at the index. */
    public int get(int index) {
        if (index >= size) throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        return items[index];
    }

    /** Replaces the value at the index. */
    public void set(int index, int value) {
        if (index >= size) throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        items[index] = value;
    }
}
