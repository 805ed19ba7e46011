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
    public int a() {
        return width;
    }

    @Override
    public int b() {
        return height;
    }

    @Override
    public float c() {
        return deltaTime;
    }

    @Override
    public float d() {
        return deltaTime;
    }

    @Override
    public int e() {
        return fps;
    }

    @Override
    public float f() {
        return ppcX;
    }

    @Override
    public float g() {
        return ppcY;
    }
}
