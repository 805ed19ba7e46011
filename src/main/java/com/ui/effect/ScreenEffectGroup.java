package com.ui.effect;

import com.app.repository.Repository;
import com.almevia.AdaptiveViewport;
import com.badlogic.gdx.Gdx;

/**
 * Non-persistent group that calls the same static method with false on start and with true on
 * deactivate.
 */
public abstract class ScreenEffectGroup extends EffectGroup {

    public ScreenEffectGroup(Repository game, AdaptiveViewport camera) {
        super(game, camera);
    }

    @Override
    public final boolean isPersistent() {
        return false;
    }

    @Override
    public void start() {
        Gdx.input.setCatchBackKey(false);
        super.start();
    }

    @Override
    public final void deactivate() {
        // The true call runs only if this group was active, so a second deactivate skips it.
        if (active) Gdx.input.setCatchBackKey(true);
        super.deactivate();
    }
}
