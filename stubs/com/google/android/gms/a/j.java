// Stand-in for Google Play services' analytics Tracker (obfuscated name), written from this project's calls.
package com.google.android.gms.a;

import java.util.Map;
import java.util.TreeMap;

/** Sends nothing: prints each screen name that is set and each hit that is sent. */
public class j {
    private String screenName;

    j() {
    }

    /** Sets the screen name for the next hits. */
    public void a(String screenName) {
        this.screenName = screenName;
        System.out.println("Tracker: screen " + screenName);
    }

    /** Sends a hit built by {@link e}. */
    public void a(Map<String, String> hit) {
        Map<String, String> sent = new TreeMap<>(hit);
        if (screenName != null) sent.put("screen", screenName);
        System.out.println("Tracker: hit " + sent);
    }
}
