// Stand-in for libGDX's GdxRuntimeException, written from this project's calls.
package com.badlogic.gdx.utils;

/** Unchecked exception thrown by the engine. */
public class GdxRuntimeException extends RuntimeException {
    public GdxRuntimeException(String message) {
        super(message);
    }

    public GdxRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }

    public GdxRuntimeException(Throwable cause) {
        super(cause);
    }
}
