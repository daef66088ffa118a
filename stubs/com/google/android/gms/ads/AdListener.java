package com.google.android.gms.ads;

/** Stand-in for the ad SDK of com.google.android.gms, which no reachable registry serves: it serves no ad. */
public abstract class AdListener {
    /** An ad has loaded. */
    public void O() {
    }

    /** The ad was closed. */
    public void D() {
    }

    /** No ad could be loaded, for the given error code. */
    public void F(int errorCode) {
    }
}
