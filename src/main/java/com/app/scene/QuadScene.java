package com.app.scene;

import com.almevia.ParticleLoader;
import com.brirerel.Panel;
import com.badlogic.gdx.graphics.b;

/**
 * Scene whose background is a Panel, allowing a separate color per corner.
 */
public class QuadScene extends BaseScene {
    /**
     * Only valid because the constructor always supplies a Panel; corners go in clockwise order
     * from top left.
     */
    public final void setCorners(b topLeftColor, b topRightColor, b bottomRightColor, b bottomLeftColor) {
        ((Panel) viewport).setCornerColors(topLeftColor.u, topLeftColor.v, topLeftColor.w, topLeftColor.x, topRightColor.u, topRightColor.v, topRightColor.w, topRightColor.x, bottomRightColor.u, bottomRightColor.v, bottomRightColor.w, bottomRightColor.x, bottomLeftColor.u, bottomLeftColor.v, bottomLeftColor.w, bottomLeftColor.x);
    }

    public QuadScene() {
        super(new Panel(ParticleLoader.getFallbackTexture()));
    }
}
