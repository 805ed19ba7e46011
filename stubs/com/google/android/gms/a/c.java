// Stand-in for Google Play services' GoogleAnalytics (obfuscated name), written from this project's calls.
package com.google.android.gms.a;

import android.content.Context;

/** The analytics service: one per process, with one tracker. */
public class c {
    private static c instance;
    private j tracker;

    private c() {
    }

    /** The shared instance. */
    public static synchronized c a(Context context) {
        if (instance == null) instance = new c();
        return instance;
    }

    /** The tracker. */
    public synchronized j c() {
        if (tracker == null) tracker = new j();
        return tracker;
    }
}
