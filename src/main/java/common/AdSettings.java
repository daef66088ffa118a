/*
 * Wraps a context and answers on every call whether ads should be requested, by asking
 * ConnectivityUtils for an active, connected network.
 */
package common;

import android.content.Context;

import utils.ConnectivityUtils;

/**
 * Ads need the network, so they are shown only while the device is online.
 */
public class AdSettings {
    private final Context context;

    public AdSettings(Context context) {
        this.context = context;
    }

    public boolean shouldShowAds() {
        return ConnectivityUtils.isInternetAvailable(context);
    }
}
