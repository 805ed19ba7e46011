/*
 * Sets fixed scales and alpha values on the two layers of a BaseEffect and ties the second layer
 * to the viewport. Its update does nothing.
 */
package com.pelvoro.level;

import com.almevia.AdaptiveViewport;
import com.pelvoro.effect.BaseEffect;

public final class SceneRenderer extends BaseEffect {

	public SceneRenderer(AdaptiveViewport view) {
		primary.scaleY = 3.75f;
		primary.alpha = -1.25f;
		secondary.scaleY = 3.75f;
		secondary.alpha = -1.875f;
		secondary.view = view;
		secondary.scaleX = 1.0f / 16.0f;
		follow(view);
	}

	@Override
	protected final void update() {
	}
}
