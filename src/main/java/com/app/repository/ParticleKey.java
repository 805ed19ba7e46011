/*
 * Identifies a particle slot; Repository uses ordinal() as the index into its particle list.
 */
package com.app.repository;

public interface ParticleKey {
    int ordinal();
}
