// Stand-in for Google Play services' AdRequest, written from this project's calls.
package com.google.android.gms.ads;

/** A request to load an ad; built by {@link Builder}. */
public final class AdRequest {
    AdRequest() {
    }

    /** Builds an ad request. */
    public static class Builder {
        /** The request. */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
