package com.app.repository;

/**
 * Identifies a particle slot by its ordinal.
 */
public interface ParticleId {
    int ordinal();
}
