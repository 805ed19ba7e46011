/*
 * Keys naming the four texture atlases that GameAssets registers by path.
 */
package com.pelvoro;

import com.app.repository.AtlasKey;

public enum AtlasId implements AtlasKey {
    MENU,
    GRASS,
    SNOW,
    VOLCANO
}
