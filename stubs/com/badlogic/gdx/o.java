// Stand-in for libGDX's InputProcessor (obfuscated name), written from this project's calls.
package com.badlogic.gdx;

/**
 * Receives input events. Touch coordinates are screen pixels with y pointing down; each method
 * returns true when it handled the event.
 */
public interface o {
    /** Touch dragged. */
    boolean a(int screenX, int screenY, int pointer);

    /** Touch down. */
    boolean a(int screenX, int screenY, int pointer, int button);

    /** Touch up. */
    boolean b(int screenX, int screenY, int pointer, int button);

    /** Key typed. */
    boolean a(char character);

    /** Key down. */
    boolean a(int keycode);

    /** Key up. */
    boolean b(int keycode);
}
