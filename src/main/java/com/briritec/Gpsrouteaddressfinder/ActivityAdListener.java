/*
 * Logs each failed ad load at info level, tagged with the simple class name of the activity it was
 * built for, and leaves every other AdListener callback at its default behaviour.
 */
package com.briritec.Gpsrouteaddressfinder;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Logs, under the activity's name, each ad that fails to load.
 */
public class ActivityAdListener extends AdListener {
    private final Activity activity;

    public ActivityAdListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.i(activity.getClass().getSimpleName(), "Ad failed to load, error " + errorCode);
    }
}
