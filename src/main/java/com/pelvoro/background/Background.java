/*
 * Draws an animated world backdrop from two scrolling layers, primary and secondary, plus an
 * overlay fan of rays. A theme change is requested by setting theme, pushing progress below 1 and
 * clearing shown; render then runs progress back up to 1 and applies the new layout once, at the
 * halfway point. update moves the camera vertically by a cosine of progress. renderOverlay fades
 * the rays in and turns them, using colours that applyLayout takes from the theme.
 */
package com.pelvoro.background;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.pelvoro.effect.BaseEffect;
import com.pelvoro.level.ThemeBase;
import com.almevia.ParticleLoader;
import com.brirerel.Triangle;

/**
 * Generates world backdrops
 */
public final class Background extends BaseEffect {

    /**
     * Reference to current world
     */
    public ThemeBase theme;
    private float rotation = 0;
    private float alpha = 0;
    public float progress = 1;
    public boolean shown = true;
    /**
     * One Triangle is reused for every ray, with its width and rotation reset before each draw
     * call.
     */
    private Triangle spinner = new Triangle(ParticleLoader.getFallbackTexture(), 60, 0.5555556f);

    public Background() {
        secondary.scaleY = 3.75f;
        secondary.alpha = -3.75f;
        primary.scaleY = 3.75f;
        primary.alpha = -1.25f;
        update();
    }

    @Override
    protected void update() {
        // The factor -0.5 + 0.5·cos(2π·progress) is 0 at progress 0 or 1 and -1 at 0.5. The camera
        // y is therefore 10 at the ends and 10 + (viewportHeight/2 - 6.25) at the midpoint.
        moveCamera(0f, 10f - (camera.camera.viewportHeight / 2f - 10f + 3.75f) * (-0.5f + MathUtils.cos(progress * 2f * 3.1415927f) * 0.5f));
    }

    @Override
    public void render(SpriteBatch batch, float delta) {
        if (progress < 1f) {
            // Progress rises 3 per unit of delta, so a transition from 0 takes about a third of
            // that unit.
            progress = Math.min(1f, progress + 3f * delta);
            // The shown flag makes the layout swap happen only once per transition. The random
            // advances keep the two layers from lining up after the new theme is applied.
            if (progress > 0.5f && !shown) {
                applyLayout(theme);
                secondary.advance(MathUtils.random(10f));
                primary.advance(MathUtils.random(10f));
                shown = true;
            }
        }

        primary.advance(0.10f * delta);
        secondary.advance(0.20f * delta);
        super.render(batch, delta);
    }

    @Override
    public void applyLayout(ThemeBase theme) {
        super.applyLayout(theme);
        spinner.setGradient(theme.outlineColor, theme.cloudColor);
    }

    @Override
    public void renderOverlay(SpriteBatch batch, float delta) {
        if (alpha < 1.0f) {
            // Alpha grows by half of delta, so the rays take two units of delta to reach full
            // strength.
            alpha = Math.min(1.0f, alpha + delta * 0.5f);
        }

        rotation += delta * 2.5f;
        // The loop steps 30 degrees from rotation until rotation + 359, which gives 12 candidate
        // rays.
        for (float angle = rotation; angle < rotation + 359f; angle += 30f) {
            float a = angle % 360f;
            // Rays with angles strictly between 90 and 270 are skipped, so only the half facing
            // angle 0 is drawn.
            if (a > 90f && a < 270f) {
                continue;
            }

            float w = a < 90f ? 1f - (a / 90f) : 1f - ((360f - a) / 90f);
            w = Math.min(0.15f, w * (0.15f * w));

            spinner.setWidth(w * alpha);
            spinner.setRotation(-a);
            // Every ray is anchored one unit above the top of the primary layer.
            spinner.setPosition(0f, primary.getHeight() + 1f);
            spinner.draw(batch);
        }
    }
}
