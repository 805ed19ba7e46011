// Stand-in for Google Play services' analytics Tracker, written from this project's calls.
package com.google.android.gms.analytics;

import java.util.Map;
import java.util.TreeMap;

/** Sends nothing: prints each screen name that is set and each hit that is sent. */
public class Tracker {
    private String screenName;

    Tracker() {
    }

    /** Sets the screen name for the next hits. */
    public void setScreenName(String screenName) {
        this.screenName = screenName;
        System.out.println("Tracker: screen " + screenName);
    }

    /** Sends a hit built by {@link HitBuilders.ScreenViewBuilder}. */
    public void send(Map<String, String> hit) {
        Map<String, String> sent = new TreeMap<>(hit);
        if (screenName != null) sent.put("screen", screenName);
        System.out.println("Tracker: hit " + sent);
    }
}
