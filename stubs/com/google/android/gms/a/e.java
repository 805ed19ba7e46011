// Stand-in for Google Play services' analytics hit builder (obfuscated name), written from this project's calls.
package com.google.android.gms.a;

import java.util.HashMap;
import java.util.Map;

/** Builds a hit for {@link j#a(Map)}; the tracker adds its screen name when sending. */
public class e {
    /** The hit's parameters. */
    public Map<String, String> a() {
        return new HashMap<>();
    }
}
