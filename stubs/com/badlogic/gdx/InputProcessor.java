// Stand-in for libGDX's InputProcessor, written from this project's calls.
package com.badlogic.gdx;

/**
 * Receives input events. Touch coordinates are screen pixels with y pointing down; each method
 * returns true when it handled the event.
 */
public interface InputProcessor {
    /** Touch dragged. */
    boolean touchDragged(int screenX, int screenY, int pointer);

    /** Touch down. */
    boolean touchDown(int screenX, int screenY, int pointer, int button);

    /** Touch up. */
    boolean touchUp(int screenX, int screenY, int pointer, int button);

    /** Key typed. */
    boolean keyTyped(char character);

    /** Key down. */
    boolean keyDown(int keycode);

    /** Key up. */
    boolean keyUp(int keycode);
}
