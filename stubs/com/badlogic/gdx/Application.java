// Stand-in for libGDX's Application, written from this project's calls.
package com.badlogic.gdx;

/** The application service: logging and the application type. */
public interface Application {
    /** Logs a message. */
    void a(String tag, String message);

    /** Logs an error. */
    void b(String tag, String message);

    /** The application type. */
    b_2 c();

    /** Real-named view of the application types; the constants are b_2's. */
    interface ApplicationType {
        /** The non-Android type (see {@link b_2#b}). */
        b_2 b = b_2.b;
    }
}
