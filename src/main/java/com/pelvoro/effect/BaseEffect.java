/*
 * Quad scene with two frame nodes whose corner colors and frame regions are filled from a level
 * theme each time applyLayout is called.
 */
package com.pelvoro.effect;

import com.app.scene.Frame;
import com.app.scene.QuadScene;
import com.pelvoro.level.ThemeBase;

/**
 * Base for quad scenes laid out from a level theme.
 */
public abstract class BaseEffect extends QuadScene {
    public Frame primary;
    public Frame secondary;

    public BaseEffect() {
        this.secondary = this.createNode();
        this.primary = this.createNode();
    }

    /**
     * Needs a non-null theme; primary takes the foreground region and secondary the background
     * region.
     */
    public void applyLayout(final ThemeBase theme) {
        this.setCorners(theme.skyColor, theme.grassColor, theme.rockColor, theme.dirtColor);
        this.primary.setRegion(theme.fgRegion);
        this.secondary.setRegion(theme.bgRegion);
    }
}
