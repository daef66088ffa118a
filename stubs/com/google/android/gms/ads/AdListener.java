package com.google.android.gms.ads;

/** Stand-in for the ad SDK of com.google.android.gms, an ad service that is not rebuilt here: it serves no ad. */
public abstract class AdListener {
    /** An ad has loaded. */
    public void onAdLoaded() {
    }

    /** No ad could be loaded, for the given error code. */
    public void onAdFailedToLoad(int errorCode) {
    }
}
