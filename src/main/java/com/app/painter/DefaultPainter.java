/*
 * Sets fixed GL state for unlit alpha blending and, each frame, hands the viewport's matrices to
 * the sprite batch and to the strip painter it builds for itself.
 */
package com.app.painter;

import com.almevia.AdaptiveViewport;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

public final class DefaultPainter extends Painter {
	/**
	 * Field initializers run after the super constructor returns, so the inherited painter is
	 * already assigned when this cast runs.
	 */
	StripPainterGl20 stripPainter = (StripPainterGl20) painter;
	GL20 gl = Gdx.gl;
	

	public DefaultPainter () {
		super(new StripPainterGl20 ());
	}
	@Override
	public final void setupGl () {
		gl.glDisable(GL20.GL_DEPTH_TEST);
		gl.glDisable(GL20.GL_CULL_FACE);
		gl.glDepthMask(false);
		gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
	}



	@Override
	public final void render(AdaptiveViewport vport) {
		vport.applyMatrix(batch);
		stripPainter.projection.set(vport.camera.combined);
	}
}
