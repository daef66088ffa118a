package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the ad SDK of com.google.android.gms, which no reachable registry serves: it serves no ad. */
public class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        if (adListener != null) {
            adListener.F(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    /** Whether an ad has loaded: never, as no ad is served. */
    public boolean b() {
        return false;
    }

    /** Shows the loaded ad; there is none. */
    public void i() {
    }
}
