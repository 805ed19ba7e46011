// Part of the stand-in for libGDX's Android backend, written from this project's calls.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.Application;

/** Gdx.app: logs print "tag: message" to standard output; the type is Android. */
final class AndroidApp implements Application {
    @Override
    public void log(String tag, String message) {
        // Printed to standard output, not to Android's Log.
        System.out.println(tag + ": " + message);
    }

    @Override
    public void error(String tag, String message) {
        System.out.println(tag + ": " + message);
    }

    @Override
    public Application.ApplicationType getType() {
        return Application.ApplicationType.Android;
    }
}
