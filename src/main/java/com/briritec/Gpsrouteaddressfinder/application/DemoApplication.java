/*
 * Holds two map-library path strings on the Application object so they outlive any one activity;
 * mapResourcesPath reads back null until its setter has run.
 */
package com.briritec.Gpsrouteaddressfinder.application;

import android.app.Application;

/**
 * Keeps the map library's resource paths, set once the library is initialised.
 */
public class DemoApplication extends Application {
    private String mapResourcesPath;
    private String mapCreatorFilePath;

    public String getMapResourcesPath() {
        return mapResourcesPath;
    }

    public void setMapResourcesPath(String mapResourcesPath) {
        this.mapResourcesPath = mapResourcesPath;
    }

    public void setMapCreatorFilePath(String mapCreatorFilePath) {
        this.mapCreatorFilePath = mapCreatorFilePath;
    }
}
