package com.ui.effect;

import com.app.repository.Repository;
import com.almevia.AdaptiveViewport;
import com.badlogic.gdx.Gdx;

/**
 * A group that leaves the Back key to the activity: it turns Back catching off on start and on
 * again on deactivate.
 */
public abstract class ScreenEffectGroup extends EffectGroup {

    public ScreenEffectGroup(Repository game, AdaptiveViewport camera) {
        super(game, camera);
    }

    @Override
    public final boolean onBackPressed() {
        return false;
    }

    @Override
    public void start() {
        Gdx.input.setCatchBackKey(false);
        super.start();
    }

    @Override
    public final void deactivate() {
        // Back catching is turned on only if this group was active, so a second deactivate skips it.
        if (active) Gdx.input.setCatchBackKey(true);
        super.deactivate();
    }
}
