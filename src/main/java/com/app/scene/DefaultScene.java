/*
 * Scene whose background is a GradientRect built on the fallback texture with 60 and 60.
 */
package com.app.scene;

import com.almevia.ParticleLoader;
import com.brirerel.GradientRect;

public final class DefaultScene extends BaseScene {
    public DefaultScene() {
        super(new GradientRect(ParticleLoader.getFallbackTexture(), 60.0f, 60.0f));
    }
}
