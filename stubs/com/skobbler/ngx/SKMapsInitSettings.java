package com.skobbler.ngx;

/** Stand-in for the map SDK com.skobbler.ngx, which no reachable registry serves. */
public class SKMapsInitSettings {
    private String mapResourcesPath;
    private String preinstalledMapsPath;

    public void setMapResourcesPath(String mapResourcesPath) {
        this.mapResourcesPath = mapResourcesPath;
    }

    public String getMapResourcesPath() {
        return mapResourcesPath;
    }

    public void setPreinstalledMapsPath(String preinstalledMapsPath) {
        this.preinstalledMapsPath = preinstalledMapsPath;
    }
}
