// Stand-in for Google Play services' analytics HitBuilders, written from this project's calls.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/** Hit builders. */
public class HitBuilders {
    /** Builds a hit for {@link Tracker#send(Map)}; the tracker adds its screen name when sending. */
    public static class ScreenViewBuilder {
        /** The hit's parameters. */
        public Map<String, String> build() {
            return new HashMap<>();
        }
    }
}
