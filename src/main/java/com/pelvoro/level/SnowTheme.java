/*
 * Snow variant of ThemeBase: each override fills inherited fields with fixed margins, snow texture
 * regions from the Repository and a blue-white colour set.
 */
package com.pelvoro.level;

import com.app.repository.Repository;
import com.badlogic.gdx.graphics.Color;
import com.pelvoro.TextureId;

public final class SnowTheme extends ThemeBase
{
	public SnowTheme(Repository repository)
	{
		super(repository);
	}
	
	@Override
	protected final void initLayers()
	{
		// Layer margins as fixed constants; nothing else is set up in this step.
		leftMargin = 0.30f;
		rightMargin = 3.50f;
		topMargin = 3.35f;
		bottomMargin = 3.00f;
	}
	
	@Override
	protected final void loadTextures(Repository repository)
	{
		mainRegion = repository.getTexture(TextureId.SNOW_TERRAIN);
		leftRegion = repository.getTexture(TextureId.SNOW_TERRAIN_GRADIENT);
		
		rightRegion = repository.getTexture(TextureId.SNOW_GRASS);
		// The top region uses the shared grass-water texture rather than a snow-specific one.
		topRegion = repository.getTexture(TextureId.GRASS_WATER);
		bottomRegion = repository.getTexture(TextureId.SNOW_WATER_GRADIENT);
	}
	
	@Override
	protected final void initColors()
	{
		skyColor = new Color(0.35f,0.35f,0.80f,1.0f);
		grassColor = new Color(0.65f,0.80f,1.00f,1.0f);
		rockColor = new Color(0.40f,0.64f,0.92f,1.0f);
		// Dirt is drawn pure white.
		dirtColor = new Color(1.0f,1.0f,1.0f,1.0f);
		cloudColor = new Color(0.50f,0.70f,0.90f,1.0f);
		outlineColor = new Color(0.0f,0.5f,1.0f,1.0f);
	}
	
	@Override
	protected final void loadShaders(Repository repository)
	{
		// Despite the method name, this fetches the two background texture regions; no shader
		// object is created here.
		bgRegion = repository.getTexture(TextureId.BACKGROUND_SNOW1);
		fgRegion = repository.getTexture(TextureId.BACKGROUND_SNOW2);
	}
	
	@Override
	protected final void layoutElements(Repository repository)
	{
		// Sets only the menu overlay texture.
		overlayRegion = repository.getTexture(TextureId.MENU_SNOW);
	}
}
