package com.google.android.gms.ads;

/** Stand-in for the ad SDK of com.google.android.gms, an ad service that is not rebuilt here: it serves no ad. */
public class AdRequest {
    /** The error code of a load that found no ad to serve. */
    static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        /** Adds a test device; no ad is served to any device. */
        public Builder addTestDevice(String deviceId) {
            // Ignores the id; the real builder records it.
            return this;
        }

        /** Builds the request. */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
