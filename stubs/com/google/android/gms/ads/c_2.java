// Stand-in for Google Play services' AdRequest builder (obfuscated name), written from this project's calls.
package com.google.android.gms.ads;

/** Builds an ad request. */
public class c_2 {
    /** The request. */
    public AdRequest a() {
        return new AdRequest();
    }
}
