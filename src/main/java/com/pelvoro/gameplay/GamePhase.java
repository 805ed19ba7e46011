package com.pelvoro.gameplay;

/**
 * The phases of a run, held in {@link CowController#state}.
 * <p>
 * Names that one class sets and another awaits are one phase: the cow is aimed in the cannon
 * (AIMING, IN_CANNON), and the level is complete while the cow leaves through the exit (EXITING,
 * ENDING, LEVEL_COMPLETE) until the delay runs out or a tap ends it. Before the start and after
 * the end nothing runs (WAITING, ENDED, IDLE).
 */
public final class GamePhase {

    public static final int IDLE = 0;
    /**
     * Aliases equal their base value: state == ENDED tests the same as state == IDLE, and a switch
     * can list only one of them.
     */
    public static final int WAITING = IDLE;
    public static final int ENDED = IDLE;
    public static final int PLAYING = 1;
    public static final int IN_CANNON = 2;
    public static final int AIMING = IN_CANNON;
    public static final int LAUNCHED = 3;
    public static final int EXITING = 4;
    public static final int ENDING = EXITING;
    public static final int LEVEL_COMPLETE = EXITING;
    public static final int GAME_OVER = 5;
    /**
     * PAUSED and PAUSING are separate values, so a check for one does not match the other.
     */
    public static final int PAUSED = 6;
    public static final int PAUSING = 7;

    private GamePhase() {
    }
}
