/*
 * Keys for the standalone textures. GameAssets gives each one a path, and createCache also reads
 * FONT to build the bitmap font, so FONT must stay registered.
 */
package com.pelvoro;

import com.app.repository.TextureKey;

public enum TextureId implements TextureKey {
    FONT,
    MENU_GRASS,
    MENU_SNOW,
    MENU_VOLCANO,
    BACKGROUND_GRASS1,
    BACKGROUND_GRASS2,
    BACKGROUND_SNOW1,
    BACKGROUND_SNOW2,
    BACKGROUND_VOLCANO1,
    BACKGROUND_VOLCANO2,
    EXIT,
    HIGHSCORE,
    INFO,
    GRASS,
    GRASS_TERRAIN,
    GRASS_WATER,
    GRASS_TERRAIN_GRADIENT,
    GRASS_WATER_GRADIENT,
    SNOW_GRASS,
    SNOW_TERRAIN_GRADIENT,
    SNOW_TERRAIN,
    SNOW_WATER_GRADIENT,
    VOLCANO_GRASS,
    VOLCANO_LAVA,
    VOLCANO_TERRAIN,
    VOLCANO_LAVA_GRADIENT,
    VOLCANO_TERRAIN_GRADIENT
}
