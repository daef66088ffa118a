package com.skobbler.ngx.map;

/**
 * Stand-in for the map SDK com.skobbler.ngx, which no reachable registry serves. It draws no map,
 * so only the style is kept; gestures, following and heading have nothing to act on.
 */
public class SKMapSettings {
    public enum SKHeadingMode { NONE }

    private SKMapViewStyle mapStyle;

    public void setMapRotationEnabled(boolean enabled) {
    }

    public void setMapZoomingEnabled(boolean enabled) {
    }

    public void setMapPanningEnabled(boolean enabled) {
    }

    public void setZoomWithAnchorEnabled(boolean enabled) {
    }

    public void setInertiaRotatingEnabled(boolean enabled) {
    }

    public void setInertiaZoomingEnabled(boolean enabled) {
    }

    public void setInertiaPanningEnabled(boolean enabled) {
    }

    public void setFollowPositions(boolean follow) {
    }

    public void setHeadingMode(SKHeadingMode mode) {
    }

    public SKMapViewStyle getMapStyle() {
        return mapStyle;
    }

    public void setMapStyle(SKMapViewStyle style) {
        mapStyle = style;
    }
}
