// Stand-in for libGDX's InputMultiplexer (obfuscated name), written from this project's calls.
package com.badlogic.gdx;

import java.util.ArrayList;
import java.util.List;

/** Hands each event to its processors in the order they were added, until one returns true. */
public class n implements InputProcessor {
    private final List<o> processors = new ArrayList<>();

    /** Adds a processor at the end. */
    public void a(o processor) {
        processors.add(processor);
    }

    @Override
    public boolean keyTyped(char character) {
        for (o p : processors) if (p.a(character)) return true;
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        for (o p : processors) if (p.a(screenX, screenY, pointer)) return true;
        return false;
    }

    @Override
    public boolean a(int screenX, int screenY, int pointer, int button) {
        for (o p : processors) if (p.a(screenX, screenY, pointer, button)) return true;
        return false;
    }

    @Override
    public boolean b(int screenX, int screenY, int pointer, int button) {
        for (o p : processors) if (p.b(screenX, screenY, pointer, button)) return true;
        return false;
    }

    @Override
    public boolean a(int keycode) {
        for (o p : processors) if (p.a(keycode)) return true;
        return false;
    }

    @Override
    public boolean b(int keycode) {
        for (o p : processors) if (p.b(keycode)) return true;
        return false;
    }
}
