/*
 * Supplies the volcano look through ThemeBase's hooks. Each override fills inherited fields:
 * terrain, gradient, grass and lava texture regions, the overlay and two background images from
 * the repository, six fixed RGBA colors, and the layer margins.
 */
package com.pelvoro.level;

import com.app.repository.Repository;
import com.badlogic.gdx.graphics.Color;
import com.pelvoro.TextureId;

public final class VolcanoTheme extends ThemeBase {

	public VolcanoTheme(Repository assets) {
		super(assets);
	}

	@Override
	protected final void loadTextures(Repository assets) {
		mainRegion = assets.getTexture(TextureId.VOLCANO_TERRAIN);
		leftRegion = assets.getTexture(TextureId.VOLCANO_TERRAIN_GRADIENT);
		rightRegion = assets.getTexture(TextureId.VOLCANO_GRASS);
		topRegion = assets.getTexture(TextureId.VOLCANO_LAVA);
		bottomRegion = assets.getTexture(TextureId.VOLCANO_LAVA_GRADIENT);
	}

	@Override
	protected final void initColors() {
		skyColor = new Color(0.25f, 0.25f, 0.75f, 1.0f);
		grassColor = new Color(0.8f, 0.3f, 0.2f, 1.0f);
		rockColor = new Color(0.4f, 0.22f, 0.15f, 1.0f);
		dirtColor = new Color(0.274f, 0.234f, 0.196f, 1.0f);
		cloudColor = new Color(1.0f, 0.75f, 0.25f, 1.0f);
		outlineColor = new Color(1.0f, 0.5f, 0.0f, 1.0f);
	}

	@Override
	protected final void loadShaders(Repository assets) {
		// This hook only sets the overlay texture region. No shader is loaded here.
		overlayRegion = assets.getTexture(TextureId.MENU_VOLCANO);
	}

	@Override
	protected final void layoutElements(Repository assets) {
		bgRegion = assets.getTexture(TextureId.BACKGROUND_VOLCANO1);
		fgRegion = assets.getTexture(TextureId.BACKGROUND_VOLCANO2);
	}

	@Override
	protected final void initLayers() {
		leftMargin = 0.3f;
		rightMargin = 0.5f;
		topMargin = 4.0f;
		bottomMargin = 4.0f;
	}
}
