package com.app.view;

/**
 * Key of a view type; its ordinal selects the type's slot in an {@link EntitySpawner}.
 */
public interface Node {
    /**
     * An enum implements this with the ordinal() every enum already has.
     */
    int ordinal();
}
