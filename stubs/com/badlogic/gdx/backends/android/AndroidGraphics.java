// Part of the stand-in for libGDX's Android backend, written from this project's calls.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.Graphics;

/** Gdx.graphics: values kept up to date by AndroidApplication. */
final class AndroidGraphics implements Graphics {
    int width;
    int height;
    float deltaTime;
    int fps;
    float ppcX;
    float ppcY;

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public float getDeltaTime() {
        return deltaTime;
    }

    @Override
    public float getRawDeltaTime() {
        return deltaTime;
    }

    @Override
    public int getFramesPerSecond() {
        return fps;
    }

    @Override
    public float getPpcX() {
        return ppcX;
    }

    @Override
    public float getPpcY() {
        return ppcY;
    }
}
