// Stand-in for libGDX's Application, written from this project's calls.
package com.badlogic.gdx;

/** The application service: logging and the application type. */
public interface Application {
    /** Logs a message. */
    void log(String tag, String message);

    /** Logs an error. */
    void error(String tag, String message);

    /** The application type. */
    ApplicationType getType();

    /** Application types. */
    enum ApplicationType {
        /** Android, the type this backend reports. */
        Android,
        /** Desktop: gets UI scale 1 and xhdpi assets in the game; never reported here. */
        Desktop
    }
}
