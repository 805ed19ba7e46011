/*
 * Keys for every game sound. GameAssets maps each constant to a .wav file, and callers play sounds
 * by these keys, such as MENU_LOADED when loading finishes or TOO_HIGH while the flying cow is
 * high and rising.
 */
package com.pelvoro;

import com.app.repository.SoundKey;

public enum SoundId implements SoundKey {
    ACHIEVEMENT,
    ANGRY_MOLE, 
    BATTERY_EMPTY,
    BLUEBIRD, 
    BONEDINO, 
    BUBBLE_BOUNCE,
    BUBBLE_BURST,
    BUBBLE_FORM,
    CANNON_AIM,
    CANNON_FIRE, 
    COW_BOUNCE,
    COW_FLAP,
    COW_HURT,
    COW_JETPACK,
    COW_JUMP,
    COW_MOO,
    COW_REFILL,
    COW_ROLL,
    COW_SLEIGH,
    FALLING_ROCK,
    FLAG,
    GEM, 
    HEDGEHOG,
    LAVA_SPLASH,
    MEGA_STAR,
    MENU_CLICKED,
    MENU_LEVELUP,
    MENU_LOADED, 
    MENU_POPUP,
    MENU_UNLOCK,
    MOLEHILL, 
    PLANT,
    SNAIL,
    SNOWMAN,
    SPECTATOR, 
    STAR,
    STRAW_BALE, 
    TOO_HIGH, 
    VOLCANO_VENT,
    WATER_SPLASH,
    WOODPECKER,
    WORLD_START
}
