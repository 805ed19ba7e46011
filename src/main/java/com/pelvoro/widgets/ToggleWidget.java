package com.pelvoro.widgets;

import com.app.repository.Repository;
import com.badlogic.gdx.graphics.g2d.u;
import com.badlogic.gdx.graphics.g2d.w;
import com.pelvoro.AtlasId;

/**
 * Toggle counterpart for checkbox-like selection
 */
public final class ToggleWidget extends SmallWidget {

    private w onRegion;
    private w offRegion;
    private Repository context;

    public ToggleWidget(Repository context, String on, String off) {
        super(context, on);
        this.context = context;
        u a = context.getAtlas(AtlasId.MENU);
        onRegion = a.a(on);
        offRegion = a.a(off);
    }

    @Override
    public void reset() {
        // Shows the off region while the repository is paused and the on region otherwise.
        if (context.paused) {
            image.setRegion(offRegion);
        } else {
            image.setRegion(onRegion);
        }
    }
}
