package com.app.view;

/**
 * One view type's pool: the key, the factory that builds its views and the views ready for use.
 * A fresh slot has not been filled yet.
 */
public final class ViewSlot {
    public Node key;
    public ViewFactory factory;
    public boolean fresh = true;
    public Pool pool = new Pool();

    public ViewSlot(ViewFactory factory, Node key) {
        this.factory = factory;
        this.key = key;
    }

    /**
     * Views ready for use; obtain takes the last one added, so callers fill the pool when size is
     * 0.
     */
    public static final class Pool {
        public int size;
        /**
         * Room for 16 at first, doubling whenever it fills: 16, 32, 64.
         */
        private Viewable[] items = new Viewable[16];

        public void add(Viewable view) {
            if (size == items.length) {
                Viewable[] grown = new Viewable[size * 2];
                System.arraycopy(items, 0, grown, 0, size);
                items = grown;
            }
            items[size++] = view;
        }

        public Viewable obtain() {
            // With size 0 this indexes -1 and throws, so check size before calling.
            Viewable view = items[--size];
            // Clears the freed entry so the pool does not keep a handed-out view reachable.
            items[size] = null;
            return view;
        }

        /**
         * Hands a view back for reuse.
         */
        public void free(Viewable view) {
            // A view handed back twice is stored twice and would be obtained twice.
            add(view);
        }
    }
}
