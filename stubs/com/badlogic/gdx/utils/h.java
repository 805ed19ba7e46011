// Stand-in for libGDX's GdxRuntimeException (obfuscated name), written from this project's calls.
package com.badlogic.gdx.utils;

/** Unchecked exception thrown by the engine. */
public class h extends RuntimeException {
    public h(String message) {
        super(message);
    }

    public h(String message, Throwable cause) {
        super(message, cause);
    }

    public h(Throwable cause) {
        super(cause);
    }
}
