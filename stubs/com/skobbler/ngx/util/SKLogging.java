package com.skobbler.ngx.util;

import android.util.Log;

/** Stand-in for the map SDK com.skobbler.ngx, which no reachable registry serves. */
public class SKLogging {
    public static void writeLog(String tag, String message, byte level) {
        Log.d(tag, message);
    }
}
