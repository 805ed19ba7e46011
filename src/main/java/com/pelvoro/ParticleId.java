/*
 * Keys for the particle effects; GameAssets registers each one with a .p file and the atlas its
 * regions come from.
 */
package com.pelvoro;

import com.app.repository.ParticleKey;

public enum ParticleId implements ParticleKey {
    BUBBLE_BURST,
    BUBBLE_TRAIL,
    BUBBLIFIER,
    CANNON_LAUNCH,
    CANNON_LAUNCH_EXPLOSION,
    FIREBALL,
    FIREWALL,
    GEM,
    JETPACK,
    WATER_SPLASH,
    LAVA_SPLASH,
    MOLEHILL,
    SLEIGH,
    VOLCANO_VENT,
    WOODPECKER,
    WOODPECKER_SMOKE_TRAIL
}
