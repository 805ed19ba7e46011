/*
 * Identifies a sound slot; Repository uses ordinal() as the index into its sound list.
 */
package com.app.repository;

public interface SoundKey {
    int ordinal();
}
