// Stand-in for Google Play services' AdRequest, written from this project's calls.
package com.google.android.gms.ads;

/** A request to load an ad; built by {@link c_2}. */
public final class AdRequest {
    AdRequest() {
    }
}
