/*
 * Gives app-level names to two ConnectivityUtils checks, each answered fresh on every call:
 * whether the GPS provider is switched on, and whether an address can be shared.
 */
package com.briritec.Gpsrouteaddressfinder.util;

import android.content.Context;

import utils.ConnectivityUtils;

public class GpsUtils {
    public static boolean isGpsEnabled(Context context) {
        return ConnectivityUtils.isGpsEnabled(context);
    }

    /**
     * The address comes from an online lookup, so it is shared while the device is online; offline
     * a map link to the coordinates is shared instead.
     */
    public static boolean shouldShareAddress(Context context) {
        return ConnectivityUtils.isInternetAvailable(context);
    }
}
