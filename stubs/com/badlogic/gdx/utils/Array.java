// Stand-in for libGDX's Array, written from this project's calls.
package com.badlogic.gdx.utils;

/**
 * A growable list. Both name sets are offered on the same object: add/a(T) append, get/a(int)
 * read, and the public counts size and b, which always hold the same value.
 */
public class Array<T> {
    /** Number of elements. */
    public int size;
    /** Number of elements (same value as size). */
    public int b;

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
        setCount(size + 1);
    }

    /** Appends an element at the end (alias of add). */
    public void a(T value) {
        add(value);
    }

    /** The element at the index. */
    @SuppressWarnings("unchecked")
    public T get(int index) {
        if (index >= size) throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        return (T) items[index];
    }

    /** The element at the index (alias of get). */
    public T a(int index) {
        return get(index);
    }

    /** Removes every element. */
    void clear() {
        java.util.Arrays.fill(items, 0, size, null);
        setCount(0);
    }

    private void setCount(int count) {
        size = count;
        b = count;
    }
}
