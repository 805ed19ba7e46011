/*
 * Base for factories that build a Viewable for a Node using a shared Repository; the spacing is 16
 * for every node unless a subclass overrides it.
 */
package com.app.view;

import com.app.repository.Repository;

public abstract class ViewFactory {
    public Repository repository;

    public abstract Viewable createView(Node node);

    public int getSpacing(Node node) {
        return 16;
    }

    public ViewFactory(Repository repository) {
        this.repository = repository;
    }
}
