// Stand-in for libGDX's InputMultiplexer, written from this project's calls.
package com.badlogic.gdx;

import java.util.ArrayList;
import java.util.List;

/** Hands each event to its processors in the order they were added, until one returns true. */
public class InputMultiplexer implements InputProcessor {
    private final List<InputProcessor> processors = new ArrayList<>();

    /** Adds a processor at the end. */
    public void addProcessor(InputProcessor processor) {
        // A null processor is added here; libGDX's addProcessor throws instead.
        processors.add(processor);
    }

    @Override
    public boolean keyTyped(char character) {
        for (InputProcessor p : processors) if (p.keyTyped(character)) return true;
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        for (InputProcessor p : processors) if (p.touchDragged(screenX, screenY, pointer)) return true;
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        for (InputProcessor p : processors) if (p.touchDown(screenX, screenY, pointer, button)) return true;
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        for (InputProcessor p : processors) if (p.touchUp(screenX, screenY, pointer, button)) return true;
        return false;
    }

    @Override
    public boolean keyDown(int keycode) {
        for (InputProcessor p : processors) if (p.keyDown(keycode)) return true;
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        for (InputProcessor p : processors) if (p.keyUp(keycode)) return true;
        return false;
    }
}
