// Stand-in for libGDX's Gdx, written from this project's calls.
package com.badlogic.gdx;

/**
 * The real-named holder. It inherits g's fields and adds the real-named aliases; the backend
 * sets each alias to the same object as its obfuscated twin.
 */
public class Gdx extends g {
    /** Same object as {@link g#a}. */
    public static Application app;
    /** Same object as {@link g#b}. */
    public static Graphics graphics;
    /** Same object as {@link g#g}. */
    public static com.badlogic.gdx.graphics.d h;
}
