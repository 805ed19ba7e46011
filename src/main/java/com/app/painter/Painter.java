/*
 * Pairs a strip painter with a sprite batch created at construction; subclasses set the GL state
 * in setupGl and apply a viewport in render.
 */
package com.app.painter;

import com.almevia.AdaptiveViewport;
import com.almevia.ParticleLoader;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public abstract class Painter {
	/** Drawing kinds handed to the strip painter. */
	public final static int kindLit     =  6;
	public final static int kindDual    =  5;
	public final static int kindSingle  =  4;
	
	public SpriteBatch batch;
	
	public Painter(StripPainter painter) {
		this.painter = painter;
		Graphics graphics = Gdx.graphics;
        // Creating a SpriteBatch needs a live GL context, so painters can only be built once
        // graphics are up.
        batch = new SpriteBatch();
        ParticleLoader.initResolution();
	}

	public StripPainter painter;
	
	public abstract void setupGl();
	public abstract void render(AdaptiveViewport viewport);
}
