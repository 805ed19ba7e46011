/*
 * Plays one explosion as two SpinFader sprites cut from the same atlas at the same scale.
 * setPosition centers and restarts both together, and draw renders the shockwave beneath the
 * explosion until the explosion sprite reports finished.
 */
package com.pelvoro.effect;

import com.almevia.SpinFader;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * Composite particle effect for a single explosion.
 */
public final class Explosion {

    private SpinFader explosionSprite;
    private SpinFader shockwaveSprite;

    public Explosion(TextureAtlas atlas, float scale) {
        explosionSprite = new SpinFader(atlas.findRegion("explosion"), scale);
        explosionSprite.setDuration(2.0f);
        shockwaveSprite = new SpinFader(atlas.findRegion("shockwave"), scale);
        shockwaveSprite.setDuration(1.0f);
        shockwaveSprite.scaleRate = 2.0f;
        // Only the shockwave is tinted, so the explosion sprite keeps its own color.
        setAlpha(0.75f);
    }

    public void setAlpha(float alpha) {
        shockwaveSprite.setColor(1.0f, 1.0f, 1.0f, alpha);
    }

    public void setPosition(float x, float y) {
        explosionSprite.setCenter(x, y);
        explosionSprite.start();
        shockwaveSprite.setCenter(x, y);
        shockwaveSprite.start();
    }

    public void draw(SpriteBatch batch, float delta) {
        // The whole effect is gated on the explosion sprite, which has the longer duration of the
        // two.
        if (explosionSprite.isFinished()) return;
        shockwaveSprite.draw(batch, delta);
        explosionSprite.draw(batch, delta);
    }

};
