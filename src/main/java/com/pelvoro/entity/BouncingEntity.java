/*
 * Gives an actor a one-shot flip on scaleY: startBounce records the current scale, and each
 * updateMovement call eases scaleY from that value to its negative over about a third of a second.
 * setPosition resets the scales and flags, so subclasses that override setPosition or
 * updateMovement must call the super versions first, as Firewall does.
 */
package com.pelvoro.entity;

import com.badlogic.gdx.math.MathUtils;
import com.pelvoro.level.LevelSegmentManager;

public abstract class BouncingEntity implements Actor {

    protected float scaleX;
    protected float scaleY;
    // TODO; Pull out into BounceAnimation when more entities want to use it
    protected boolean bouncing;
    protected boolean hasBounced;
    protected float bounceTime;
    protected float bounceStart;
    protected float bounceDelta;

    @Override
    public void setPosition(float x, float y, float z) {
        scaleY = 1;
        scaleX = 1;
        hasBounced = false;
        bouncing = false;
    }

    @Override
    public void updateMovement(LevelSegmentManager levelSegmentManager, float delta) {
        if (bouncing) {
            bounceTime += delta * 3f;
            if (bounceTime >= 1) {
                bounceTime = 1;
                bouncing = false;
            }
            float p = MathUtils.cos(bounceTime * 3.1415927f);
            // Turns the cosine into an ease from 0 to 1. With bounceStart 1 and bounceDelta -1,
            // bounceTime 0.5 gives p 0.5 and scaleY 0, and bounceTime 1 gives scaleY -1.
            p = 1 - (p + 1) / 2;
            float t = (1 - p) * bounceStart;
            scaleY = t + p * bounceDelta;
        }
    }

    protected final void startBounce() {
        // hasBounced stays true until the next setPosition, so there is only one bounce per
        // placement.
        if (!bouncing && !hasBounced) {
            bounceTime = 0;
            bounceStart = scaleY;
            bounceDelta = -scaleY;
            hasBounced = true;
            bouncing = true;
        }
    }

}
