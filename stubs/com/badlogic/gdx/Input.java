// Stand-in for libGDX's Input, written from this project's calls.
package com.badlogic.gdx;

/** The input service. */
public interface Input {
    /** Whether the Back key goes to the game (true) or to the activity (false). */
    void setCatchBackKey(boolean catchBack);

    /** Sets the processor that receives touch and key events. */
    void setInputProcessor(InputProcessor processor);
}
