package com.pelvoro.widgets;

import com.app.repository.Repository;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.pelvoro.AtlasId;

/**
 * Toggle counterpart for checkbox-like selection
 */
public final class ToggleWidget extends SmallWidget {

    private TextureAtlas.AtlasRegion onRegion;
    private TextureAtlas.AtlasRegion offRegion;
    private Repository context;

    public ToggleWidget(Repository context, String on, String off) {
        super(context, on);
        this.context = context;
        TextureAtlas atlas = context.getAtlas(AtlasId.MENU);
        onRegion = atlas.findRegion(on);
        offRegion = atlas.findRegion(off);
    }

    @Override
    public void reset() {
        // Shows the off region while the repository is muted and the on region otherwise.
        if (context.muted) {
            image.setRegion(offRegion);
        } else {
            image.setRegion(onRegion);
        }
    }
}
