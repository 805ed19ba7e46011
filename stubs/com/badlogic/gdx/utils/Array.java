// Stand-in for libGDX's Array, written from this project's calls.
package com.badlogic.gdx.utils;

/** A growable list: add appends, get reads, and size is the public count. */
public class Array<T> {
    /** Number of elements. */
    public int size;

    private Object[] items;

    public Array() {
        this(true, 16);
    }

    /**
     * @param ordered kept for the callers; nothing here removes elements, so order never changes
     * @param capacity initial room before the storage grows
     */
    public Array(boolean ordered, int capacity) {
        items = new Object[capacity];
    }

    /** Appends an element at the end. */
    public void add(T value) {
        if (size == items.length) {
            Object[] bigger = new Object[Math.max(8, size * 2)];
            System.arraycopy(items, 0, bigger, 0, size);
            items = bigger;
        }
        items[size] = value;
        size++;
    }

    /** The element at the index. */
    @SuppressWarnings("unchecked")
    public T get(int index) {
        if (index >= size) throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        return (T) items[index];
    }

    /** Removes every element. */
    public void clear() {
        java.util.Arrays.fill(items, 0, size, null);
        size = 0;
    }
}
