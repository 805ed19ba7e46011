/*
 * Identifies a texture slot; Repository uses ordinal() as the index into its texture list.
 */
package com.app.repository;

public interface TextureKey {
    int ordinal();
}
