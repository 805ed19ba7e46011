package com.app.view;

/**
 * Holds one {@link ViewSlot} per registered key, indexed by the key's ordinal; all slots build
 * their views with the same factory.
 */
public final class EntitySpawner {
    private ViewSlot[] slots;

    public EntitySpawner(ViewFactory factory, Node[] keys) {
        int count = 0;
        for (Node key : keys) {
            // The array gets the largest ordinal plus one; ordinals with no key stay null, and a
            // duplicate ordinal keeps the later key.
            count = Math.max(count, key.ordinal() + 1);
        }
        slots = new ViewSlot[count];
        for (Node key : keys) {
            slots[key.ordinal()] = new ViewSlot(factory, key);
        }
    }

    /**
     * Returns null for a key that was not registered.
     */
    public ViewSlot getGroup(int ordinal) {
        // A negative ordinal throws ArrayIndexOutOfBoundsException.
        return ordinal < slots.length ? slots[ordinal] : null;
    }
}
