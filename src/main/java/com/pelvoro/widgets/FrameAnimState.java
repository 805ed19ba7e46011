package com.pelvoro.widgets;

/**
 * Animation states of a {@link FrameWidget}. A popup opens the frame (OPENING) and the frame grows
 * (GROWING) until it holds open (HOLD, OPEN); closing it (CLOSING) plays the exit (EXIT) until the
 * frame is idle and closed (IDLE, CLOSED).
 */
public final class FrameAnimState {

    public static final int IDLE = 0;
    public static final int GROWING = 1;
    public static final int HOLD = 2;
    public static final int EXIT = 3;

    /**
     * Aliases share values, so OPEN and HOLD are one state and cannot be told apart.
     */
    public static final int CLOSED = IDLE;
    public static final int OPENING = GROWING;
    public static final int OPEN = HOLD;
    public static final int CLOSING = EXIT;

    private FrameAnimState() {
    }
}
