/*
 * Supplies the grass look of a level by filling fields inherited from ThemeBase: four margins,
 * five terrain texture regions, six colors, and background, foreground and overlay regions taken
 * from the repository. The constructor passes the repository to ThemeBase, and each override only
 * assigns fields.
 */
package com.pelvoro.level;

import com.app.repository.Repository;
import com.badlogic.gdx.graphics.Color;
import com.pelvoro.TextureId;

/**
 * Grass theme for a level.
 */
public final class GrassTheme extends ThemeBase
{
    /**
     * Constructor.
     * @param repository  asset repository
     */
    public GrassTheme(Repository repository)
    {
        super(repository);
    }

    @Override
    protected final void initLayers()
    {
        // Only the four margin floats are set here; no textures or colors are touched.
        this.leftMargin = 0.2f;
        this.rightMargin = 1.5f;
        this.topMargin = 3.25f;
        this.bottomMargin = 3.0f;
    }

    @Override
    protected final void loadTextures(Repository repository)
    {
        // Each region is a separate repository lookup by TextureId, so changing a texture only
        // means changing the id passed here.
        this.mainRegion = repository.getTexture(TextureId.GRASS_TERRAIN);
        this.leftRegion = repository.getTexture(TextureId.GRASS_TERRAIN_GRADIENT);
        this.rightRegion = repository.getTexture(TextureId.GRASS);
        this.topRegion = repository.getTexture(TextureId.GRASS_WATER);
        this.bottomRegion = repository.getTexture(TextureId.GRASS_WATER_GRADIENT);
    }

    @Override
    protected final void initColors()
    {
        // Each call builds new Color objects as RGBA floats in the 0 to 1 range, all fully opaque.
        this.skyColor = new Color(0.25f, 0.25f, 0.75f, 1.0f);
        this.grassColor = new Color(0.55f, 0.72f, 1.0f, 1.0f);
        this.rockColor = new Color(0.35f, 0.29f, 0.19f, 1.0f);
        this.dirtColor = new Color(0.3f, 0.2f, 0.1f, 1.0f);
        this.cloudColor = new Color(1.0f, 1.0f, 1.0f, 1.0f);
        this.outlineColor = new Color(1.0f, 1.0f, 0.5f, 1.0f);
    }

    @Override
    protected final void loadShaders(Repository repository)
    {
        // Fills the background and foreground regions from two grass background textures; no
        // shader object is created here.
        bgRegion = repository.getTexture(TextureId.BACKGROUND_GRASS1);
        fgRegion = repository.getTexture(TextureId.BACKGROUND_GRASS2);
    }

    @Override
    protected final void layoutElements(Repository repository)
    {
        // Only the overlay region is assigned, from the grass menu texture.
        overlayRegion = repository.getTexture(TextureId.MENU_GRASS);
    }
}
