/*
 * Gives access to a Node through a single getter.
 */
package com.app.view;

public interface Viewable {
    Node getNode();
}
