// Part of the stand-in for libGDX's Android backend, written from this project's calls.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.b_2;

/** Gdx.app: logs print "tag: message" to standard output; the type is Android. */
final class AndroidApp implements Application {
    @Override
    public void a(String tag, String message) {
        System.out.println(tag + ": " + message);
    }

    @Override
    public void b(String tag, String message) {
        System.out.println(tag + ": " + message);
    }

    @Override
    public b_2 c() {
        return b_2.a;
    }
}
