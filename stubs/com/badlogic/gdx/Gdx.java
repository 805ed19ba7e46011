// Stand-in for libGDX's Gdx, written from this project's calls.
package com.badlogic.gdx;

/**
 * Global handles to the backend's services, set by AndroidApplication.initialize before the
 * listener's create runs.
 */
public class Gdx {
    /** Application (logging, type). */
    public static Application app;
    /** Graphics (size, timing, density). */
    public static Graphics graphics;
    /** Audio. */
    public static Audio audio;
    /** Input. */
    public static Input input;
    /** Files. */
    public static Files files;
    /** GL20; its calls do nothing. */
    public static com.badlogic.gdx.graphics.GL20 gl;
}
