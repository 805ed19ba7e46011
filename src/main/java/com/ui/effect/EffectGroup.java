/*
 * Keeps a list of effect actors and draws them as one group that fades in while active and fades
 * out after deactivate. render moves progress toward 1 or 0 at fadeSpeed per second and scales
 * every effect by progress to the fourth power. It then calls the subclass update and draws the
 * active effects inside its own batch begin and end.
 */
package com.ui.effect;

import com.app.repository.Repository;
import com.game.ui.actor.BaseActor;
import com.almevia.AdaptiveViewport;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public abstract class EffectGroup {

    public float progress = 0;
    public Repository           audio;
    public AdaptiveViewport     camera;
    protected boolean           active = false;
    protected float             fadeSpeed = 3;
    public Array effects = new Array();

    public EffectGroup(Repository game, AdaptiveViewport camera) {
        this.audio  = game;
        this.camera = camera;
    }

    public void onResize(float screenAspect) {}

    public final BaseActor addEffect(BaseActor effect) {
        effects.add(effect);
        return effect;
    }

    public final BaseActor placeEffect(BaseActor effect, float x, float y) {
        effect.setPosition(x, y);
        return addEffect(effect);
    }

    public final void render(SpriteBatch batch, float delta) {
        if (active) {
            // At fadeSpeed 3, a full fade takes a third of a second.
            progress = Math.min(1, progress + fadeSpeed * delta);
        } else {
            progress = Math.max(0, progress - fadeSpeed * delta);
        }

        // When fully faded out, nothing is updated or drawn.
        if (progress <= 0) return;

        // Progress 0.5 gives 0.0625, so effects stay small until late in the fade-in.
        float alpha = progress * progress * progress * progress;
        for (int i = 0; i < effects.size; i++) {
            BaseActor effect = (BaseActor) effects.get(i);
            effect.setScale(alpha);
        }

        update(delta);

        // The batch must not already be drawing, since SpriteBatch rejects a second begin.
        batch.begin();
        renderEffects(batch, delta);
        batch.end();
    }

    protected abstract void update(float delta);

    protected void renderEffects(SpriteBatch batch, float delta) {
        for (int i = 0; i < effects.size; i++) {
            BaseActor effect = (BaseActor) effects.get(i);
            if (effect.isActive()) {
                effect.draw(batch, delta);
            }
        }
    }

    public void show() {
        start();
        // Setting progress to 1 skips the fade-in.
        progress = 1;
    }

    public void start() {
        // Effects are reset only on the change from inactive, so repeated calls keep their state.
        if (!active) {
            active = true;
            for (int i = 0; i < effects.size; i++) {
                BaseActor effect = (BaseActor) effects.get(i);
                effect.hitFlash = 0;
                effect.reset();
            }
        }
    }

    public void deactivate() {
        active   = false;
    }

    public void reset() {
        deactivate();
        progress = 0;
    }

    public abstract boolean onTouchDown(Vector2 touchPoint);

    public boolean onTouchUp(Vector2 touchPoint) {
        return false;
    }

    public abstract boolean onBackPressed();

    public final boolean isActive() {
        return active;
    }
}
