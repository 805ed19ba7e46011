// Stand-in for libGDX's Gdx holder (obfuscated name), written from this project's calls.
package com.badlogic.gdx;

/**
 * Global handles to the backend's services, set by AndroidApplication.initialize before the
 * listener's create runs. {@link Gdx} extends this class, so the same fields are reachable as
 * Gdx.a, Gdx.b and so on.
 */
public class g {
    /** Application (logging, type). */
    public static Application a;
    /** Graphics (size, timing, density). */
    public static Graphics b;
    /** Audio. */
    public static Audio c;
    /** Input. */
    public static Input d;
    /** Files. */
    public static Files e;
    /** GL20; its calls do nothing. */
    public static com.badlogic.gdx.graphics.d g;
}
