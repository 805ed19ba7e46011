package com.app.display;

import com.badlogic.gdx.InputProcessor;

/**
 * Input processor that ignores typed characters, dragging and two of the key events.
 */
public abstract class InputAdapter implements InputProcessor {
	/**
	 * Final overrides so subclasses cannot take over typed characters or dragging.
	 */
	@Override
	public final boolean keyTyped(char character) {
		return false;
	}

	/**
	 * Left open for SceneStage, which overrides it to handle back keys.
	 */
	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public final boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public final boolean keyUp(int keycode) {
		return false;
	}
}
