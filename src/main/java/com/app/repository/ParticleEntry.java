/*
 * One particle slot of a Repository: path and effectType come from setParticleEffect, and effect
 * is the template that createSprite wraps and dispose releases.
 */
package com.app.repository;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;

public final class ParticleEntry {
    public ParticleEffect effect;
    public AtlasKey effectType;
    public String path;
    final Repository owner;

    private ParticleEntry(Repository repository) {
        owner = repository;
    }

    ParticleEntry(Repository repository, byte marker) {
        this(repository);
    }
}
