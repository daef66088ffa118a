package com.skobbler.ngx.map;

/** Stand-in for the map SDK com.skobbler.ngx, which no reachable registry serves. */
public class SKMapSettings {
    public enum SKHeadingMode { NONE }

    private boolean rotationEnabled;
    private boolean zoomingEnabled;
    private boolean panningEnabled;
    private boolean zoomWithAnchorEnabled;
    private boolean inertiaRotatingEnabled;
    private boolean inertiaZoomingEnabled;
    private boolean inertiaPanningEnabled;
    private boolean followPositions;
    private SKHeadingMode headingMode = SKHeadingMode.NONE;
    private SKMapViewStyle mapStyle;

    public void setMapRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setMapZoomingEnabled(boolean enabled) {
        zoomingEnabled = enabled;
    }

    public void setMapPanningEnabled(boolean enabled) {
        panningEnabled = enabled;
    }

    public void setZoomWithAnchorEnabled(boolean enabled) {
        zoomWithAnchorEnabled = enabled;
    }

    public void setInertiaRotatingEnabled(boolean enabled) {
        inertiaRotatingEnabled = enabled;
    }

    public void setInertiaZoomingEnabled(boolean enabled) {
        inertiaZoomingEnabled = enabled;
    }

    public void setInertiaPanningEnabled(boolean enabled) {
        inertiaPanningEnabled = enabled;
    }

    public void setFollowPositions(boolean follow) {
        followPositions = follow;
    }

    public void setHeadingMode(SKHeadingMode mode) {
        headingMode = mode;
    }

    public SKMapViewStyle getMapStyle() {
        return mapStyle;
    }

    public void setMapStyle(SKMapViewStyle style) {
        mapStyle = style;
    }
}
