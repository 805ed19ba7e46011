/*
 * Identifies an atlas slot; Repository uses ordinal() as the index into its atlas list.
 */
package com.app.repository;

public interface AtlasKey {
    int ordinal();
}
