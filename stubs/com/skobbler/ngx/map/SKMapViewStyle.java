package com.skobbler.ngx.map;

/** Stand-in for the map SDK com.skobbler.ngx, which no reachable registry serves. */
public class SKMapViewStyle {
    private final String resourceFolderPath;
    private final String styleFileName;

    public SKMapViewStyle(String resourceFolderPath, String styleFileName) {
        this.resourceFolderPath = resourceFolderPath;
        this.styleFileName = styleFileName;
    }

    public String getStyleFileName() {
        return styleFileName;
    }
}
