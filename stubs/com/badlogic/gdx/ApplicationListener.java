// Stand-in for libGDX's ApplicationListener, written from this project's calls.
package com.badlogic.gdx;

/** The game's life cycle, called by the backend on the main thread. */
public interface ApplicationListener {
    /** Create, once the view has its size. */
    void create();

    /** Resize to the view's new size in pixels. */
    void resize(int width, int height);

    /** Render one frame. */
    void render();

    /** Pause. */
    void pause();

    /** Resume. */
    void resume();

    /** Dispose. */
    void dispose();
}
