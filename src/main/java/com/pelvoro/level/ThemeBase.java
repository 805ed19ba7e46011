/*
 * Sets up a level theme by calling subclass hooks in a fixed order. loadTextures must assign the
 * five main regions before their aspect ratios become the scale and step pairs that terrain vertex
 * code multiplies positions by. The hooks run inside this constructor, before any subclass field
 * initialisers.
 */
package com.pelvoro.level;

import com.app.repository.Repository;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;

public abstract class ThemeBase {
	public Texture mainRegion, leftRegion, rightRegion, topRegion, bottomRegion;
	public float scaleA, stepA;
	public float scaleB, stepB;
	public float scaleC, stepC;
	public float scaleD, stepD;
	public float scaleE, stepE;
	public float leftMargin, rightMargin, topMargin, bottomMargin;
	public Texture bgRegion, fgRegion, overlayRegion;

	public Color skyColor, grassColor, rockColor, dirtColor, cloudColor, outlineColor;

	public ThemeBase(Repository repository) {
		loadTextures(repository);
		float a, b, c, d, e;
		a = (float) mainRegion.getWidth() / mainRegion.getHeight();
		b = (float) leftRegion.getWidth() / leftRegion.getHeight();
		// Only a quarter of the height counts, rounded down by integer division. A 256 by 512
		// texture gives 256 / 128 * 1.5 = 3, so scaleC is 1/3.
		c = (float) rightRegion.getWidth() / (rightRegion.getHeight() / 4) * 1.5f;
		d = (float) topRegion.getWidth() / topRegion.getHeight();
		e = (float) bottomRegion.getWidth() / bottomRegion.getHeight();
		scaleA = 1f / (6 * a);
		stepA = 1f / 6;
		scaleB = 1f / (15 * b);
		stepB = 1f / 15;
		scaleC = 1f / c;
		stepC = 1.5f;
		scaleD = 1f / (6 * d);
		stepD = 1f / 6;
		scaleE = 1f / (15 * e);
		stepE = 1f / 15;
		loadShaders(repository);
		initLayers();
		initColors();
		layoutElements(repository);
	}

	protected abstract void initLayers();

	protected abstract void loadTextures(Repository repository);

	protected abstract void initColors();

	protected abstract void loadShaders(Repository repository);

	protected abstract void layoutElements(Repository repository);
}
