/*
 * Routes input to CowController and GameScreen. A press of the primary pointer or Space calls
 * advance, and the matching release calls recall. Back, Delete and Menu open the pause menu with
 * true, while Escape opens it with false. The touch press, the Space press and release, and the
 * pause keys other than Escape report the event as handled.
 */
package com.pelvoro.gameplay;

import com.badlogic.gdx.InputProcessor;
import com.pelvoro.GameScreen;

/**
 * Maps screen-tap and keyboard input to CowController actions.
 */
public final class InputHandler implements InputProcessor {

    private GameScreen game;
    private CowController controller;

    public InputHandler(GameScreen game, CowController controller) {
        this.controller = controller;
        this.game = game;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Extra fingers are ignored, so a multitouch gesture cannot advance twice.
        if (pointer != 0) return false;
        controller.advance();
        return true;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        if (pointer == 0) {
            controller.recall();
        }
        // Returns false even after recall, leaving the release for other processors.
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean keyDown(int keycode) {
        boolean handled = false;

        // Back (4), Delete (67) or Menu (82) key
        if (keycode == 4 || keycode == 67 || keycode == 82) {
            game.showPauseMenu(true);
            handled = true;
        }

        // Escape key (131); the event is not consumed
        else if (keycode == 131) {
            game.showPauseMenu(false);
        }

        // Space key (62)
        else if (keycode == 62) {
            controller.advance();
            handled = true;
        }

        return handled;
    }

    @Override
    public boolean keyUp(int keycode) {
        boolean handled = false;

        // Space key (62)
        if (keycode == 62) {
            controller.recall();
            handled = true;
        }

        return handled;
    }

}
