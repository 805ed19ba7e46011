// Stand-in for Google Play services' AdListener, written from this project's calls.
package com.google.android.gms.ads;

/** Callbacks of an interstitial ad; override the ones needed. */
public class AdListener {
    /** The ad was closed. */
    public void onAdClosed() {
    }
}
