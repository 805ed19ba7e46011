// Stand-in for Google Play services' GoogleAnalytics, written from this project's calls.
package com.google.android.gms.analytics;

import android.content.Context;

/** The analytics service: one per process, with one tracker. */
public class GoogleAnalytics {
    private static GoogleAnalytics instance;
    private Tracker tracker;

    private GoogleAnalytics() {
    }

    /** The shared instance. */
    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics();
        return instance;
    }

    /** The tracker. */
    public synchronized Tracker newTracker() {
        // Same tracker each call, unlike Play services.
        if (tracker == null) tracker = new Tracker();
        return tracker;
    }
}
