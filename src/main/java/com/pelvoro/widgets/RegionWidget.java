package com.pelvoro.widgets;

import com.app.repository.Repository;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.pelvoro.AtlasId;
import com.game.ui.actor.GroupActor;
import com.game.ui.actor.ImageActor;

/**
 * Abstract region cell for menu
 */
public abstract class RegionWidget extends GroupActor {

    protected ImageActor image;

    protected RegionWidget(Repository context, String icon, float size) {
        super(size);
        TextureAtlas atlas = context.getAtlas(AtlasId.MENU);

        // The icon fills the whole square cell.
        image = (ImageActor) addChild(new ImageActor(atlas.findRegion(icon), size));
    }

    @Override
    public float getWidth() {
        return size;
    }

    @Override
    public float getHeight() {
        return size;
    }

    public final void resetImage() {
        image.startSpinning();
    }

    @Override
    public void draw(SpriteBatch batch, float delta) {
        // The image is driven by speed minus a fifth of hitFlash, so a press flash alters the
        // image's animation.
        image.act(speed - (hitFlash * 0.2f));
        super.draw(batch, delta);
    }
}
