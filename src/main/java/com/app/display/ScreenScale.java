package com.app.display;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Application;

/**
 * Global display scale, recomputed by update after the screen size changes.
 */
public final class ScreenScale {
	/**
	 * Scale derived from the screen's diagonal, divided by four.
	 */
	public static float scale = 1.0f;
	
	/**
	 * The UI scale: one for one application type, otherwise the inverse of {@link #scale}.
	 */
	public static float uiScale = 1.0f;
	
	public static void update() {
		float unitW = Gdx.graphics.getWidth() / Gdx.graphics.getPpcX();
		float unitH = Gdx.graphics.getHeight() / Gdx.graphics.getPpcY();
		// Diagonal of the two size ratios over four; for example ratios 4 and 3 give a diagonal of
		// 5 and a scale of 1.25.
		scale = (float)Math.sqrt( unitW * unitW + unitH * unitH)/ 4;

		// One application type keeps a unit UI scale; all others cancel out the screen scale.
		if (Gdx.app.getType() == Application.ApplicationType.Desktop)
			uiScale = 1;
		else
			uiScale = 1f/scale;
	}
}
