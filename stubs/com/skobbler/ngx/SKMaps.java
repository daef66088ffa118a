/*
 * Holds settings as its only sign of being initialized; initializing reports success at once.
 */
package com.skobbler.ngx;

import android.app.Application;

/** Stand-in for the map SDK com.skobbler.ngx, which no reachable registry serves. */
public class SKMaps {
    private static final SKMaps INSTANCE = new SKMaps();
    private SKMapsInitSettings initSettings;

    public static SKMaps getInstance() {
        return INSTANCE;
    }

    public boolean isSKMapsInitialized() {
        return initSettings != null;
    }

    public void initializeSKMaps(Application application, SKMapsInitializationListener listener, SKMapsInitSettings settings) {
        initSettings = settings;
        listener.onLibraryInitialized(true);
    }

    public SKMapsInitSettings getMapInitSettings() {
        return initSettings;
    }

    public void destroySKMaps() {
        initSettings = null;
    }
}
