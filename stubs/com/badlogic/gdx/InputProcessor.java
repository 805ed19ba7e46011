// Stand-in for libGDX's InputProcessor, written from this project's calls.
package com.badlogic.gdx;

/** {@link o} with real names for typed keys and dragging; the obfuscated ones forward to them. */
public interface InputProcessor extends o {
    boolean keyTyped(char character);

    boolean touchDragged(int screenX, int screenY, int pointer);

    @Override
    default boolean a(char character) {
        return keyTyped(character);
    }

    @Override
    default boolean a(int screenX, int screenY, int pointer) {
        return touchDragged(screenX, screenY, pointer);
    }
}
