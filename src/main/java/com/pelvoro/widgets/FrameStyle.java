package com.pelvoro.widgets;

/**
 * Frame colours of a {@link FrameWidget}. The dialogs ask for a frame by its shape: the tall
 * unlock frame is the OK frame, the medium pause and restart frames are the warning frame, and the
 * wide message frame is the info frame.
 */
public final class FrameStyle {

    public static final int OK = 0;
    public static final int WARNING = 1;
    /**
     * ERROR has no shape alias; TALL, MEDIUM and WIDE equal OK, WARNING and INFO.
     */
    public static final int ERROR = 2;
    public static final int INFO = 3;

    public static final int TALL = OK;
    public static final int MEDIUM = WARNING;
    public static final int WIDE = INFO;

    private FrameStyle() {
    }
}
