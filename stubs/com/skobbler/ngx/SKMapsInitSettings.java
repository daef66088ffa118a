package com.skobbler.ngx;

/** Stand-in for the map SDK com.skobbler.ngx, which no reachable registry serves. */
public class SKMapsInitSettings {
    private String mapResourcesPath;

    public void setMapResourcesPath(String mapResourcesPath) {
        this.mapResourcesPath = mapResourcesPath;
    }

    public String getMapResourcesPath() {
        return mapResourcesPath;
    }

    /** The stand-in has no preinstalled maps to read. */
    public void setPreinstalledMapsPath(String preinstalledMapsPath) {
    }
}
