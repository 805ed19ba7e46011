// Stand-in for libGDX's ApplicationListener (obfuscated name), written from this project's calls.
package com.badlogic.gdx;

/** The game's life cycle, called by the backend on the main thread. */
public interface c_2 {
    /** Create, once the view has its size. */
    void a();

    /** Resize to the view's new size in pixels. */
    void a(int width, int height);

    /** Render one frame. */
    void b();

    /** Pause. */
    void c();

    /** Resume. */
    void d();

    /** Dispose. */
    void e();
}
