/*
 * Scene whose background is a Panel with a separate color at each corner.
 */
package com.app.scene;

import com.almevia.ParticleLoader;
import com.brirerel.Panel;
import com.badlogic.gdx.graphics.Color;

public class QuadScene extends BaseScene {
    /**
     * The cast holds because this class's constructor passes a Panel; the sixteen floats are RGBA
     * values for top-left, top-right, bottom-right and bottom-left, in that order.
     */
    public final void setCorners(Color topLeftColor, Color topRightColor, Color bottomRightColor, Color bottomLeftColor) {
        ((Panel) viewport).setCornerColors(topLeftColor.r, topLeftColor.g, topLeftColor.b, topLeftColor.a, topRightColor.r, topRightColor.g, topRightColor.b, topRightColor.a, bottomRightColor.r, bottomRightColor.g, bottomRightColor.b, bottomRightColor.a, bottomLeftColor.r, bottomLeftColor.g, bottomLeftColor.b, bottomLeftColor.a);
    }

    public QuadScene() {
        super(new Panel(ParticleLoader.getFallbackTexture()));
    }
}
