/*
 * Implements a popup frame that animates open and closed. draw runs a state machine over
 * FrameAnimState: GROWING widens and then heightens the frame, HOLD keeps its last look, and EXIT
 * shrinks and fades it. In IDLE nothing is drawn. state, animTime and exitTime are public fields;
 * draw only advances them, so another class must set them before an animation starts.
 */
package com.pelvoro.widgets;

import com.app.repository.Repository;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.pelvoro.AtlasId;
import com.game.ui.actor.BarActor;
import com.game.ui.actor.GroupActor;
import com.game.ui.actor.SpriteActor;
import com.brirerel.BorderFrame;

/**
 * A colored frame designed for popup elements
 */
public final class FrameWidget extends GroupActor {

    /**
     * State of this effect
     */
    public int state = FrameAnimState.IDLE;
    /**
     * animTime runs up to 1.75 at 2 per unit of delta, so growing from 0 takes 0.875 units.
     */
    public float animTime;
    /**
     * This field hides the inherited scale. draw reads the inherited one through super.scale as
     * the default alpha and writes this one as an output.
     */
    public float scale;
    public float exitTime;
    private float width;
    private float height;
    /**
     * Framing effect
     */
    public BarActor frame;
    public SpriteActor flash;

    /**
     * Initialize with given frame style and size
     */
    public FrameWidget(Repository context, int color, float w, float h) {
        // The group size is the larger side; getWidth and getHeight report the exact frame size.
        super(Math.max(w, h));
        width = w;
        height = h;
        TextureAtlas atlas = context.getAtlas(AtlasId.MENU);
        TextureAtlas.AtlasRegion frameRegion = null;
        // A colour value matching none of the four styles leaves frameRegion null when it is
        // passed to BorderFrame.
        switch (color) {
            case FrameStyle.OK:
                frameRegion = atlas.findRegion("frame_ok");
                break;
            case FrameStyle.WARNING:
                frameRegion = atlas.findRegion("frame_warning");
                break;
            case FrameStyle.ERROR:
                frameRegion = atlas.findRegion("frame_error");
                break;
            case FrameStyle.INFO:
                frameRegion = atlas.findRegion("frame_info");
                break;
        }

        frame = (BarActor) addChild(new BarActor(new BorderFrame(frameRegion, w, h)));
        flash = (SpriteActor) addChild(new SpriteActor(atlas.findRegion("frame_flash")));
        // The flash sprite spins at 200 and is given a duration of 1.5.
        flash.renderer.setDuration(1.50f);
        flash.renderer.spin = 200f;
    }

    @Override
    public float getWidth() {
        return width;
    }

    @Override
    public float getHeight() {
        return height;
    }

    @Override
    public void draw(SpriteBatch batch, float delta) {
        float sx = 1f;
        float sy = 1f;

        if (state != FrameAnimState.IDLE) {
            float a = super.scale;
            // Width opens first and height follows. At animTime 0.25, sx is 0.5, sy is 0.1 and
            // alpha is 0.25. At 0.75, sx is 1, sy is 0.5 and alpha is 0.5. From 1 onward the frame
            // is full size. The field scale runs from -0.75 up to 1.
            if (state == FrameAnimState.GROWING) {
                animTime += 2f * delta;
                if (animTime >= 1.75f) {
                    animTime = 1.75f;
                    state = FrameAnimState.HOLD;
                }
                sx = Math.min(1f, animTime * 2f);
                sy = Math.min(1f, Math.max(0.1f, animTime * 2f - 1f));
                a = Math.max(0.25f, sy);
                scale = animTime - 0.75f;
            } else if (state == FrameAnimState.EXIT) {
                // Exit lasts 0.2 units of delta. At exitTime 0.5, alpha is 0.5, scale is 0.25 and
                // the height is 0.75. Once it passes 1, the state returns to IDLE and that frame
                // is not drawn.
                exitTime += 5f * delta;
                if (exitTime > 1f) {
                    state = FrameAnimState.IDLE;
                    scale = 0f;
                    return;
                }
                a = 1f - exitTime;
                scale = a * a;
                sy = 1f - (exitTime * 0.5f);
            }

            // In HOLD the frame keeps the size and colour set on the last GROWING frame, which are
            // full size and opaque.
            if (state != FrameAnimState.HOLD) {
                frame.resize(sx, sy);
                frame.setBarColor(1f, 1f, 1f, a);
            }

            super.draw(batch, delta);
        }
    }
}
