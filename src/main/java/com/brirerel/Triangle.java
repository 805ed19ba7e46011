/*
 * Trapezoid whose vertical span runs from 0 up to twice halfWidth instead of being centred on the
 * origin.
 */
package com.brirerel;

import com.badlogic.gdx.graphics.Texture;

public final class Triangle extends Trapezoid {

    public Triangle(Texture texture, float width, float height) {
        super(texture, width, height);
    }

    @Override
    protected final float getBottom() {
        return 0f;
    }

    @Override
    protected final float getTop() {
        return 2f * halfWidth;
    }

}
