package com.skobbler.ngx.positioner;

import com.skobbler.ngx.SKCoordinate;

/** Stand-in for the map SDK com.skobbler.ngx, which no reachable registry serves. */
public class SKPosition {
    private final SKCoordinate coordinate;

    public SKPosition(SKCoordinate coordinate) {
        this.coordinate = coordinate;
    }

    public SKCoordinate getCoordinate() {
        return coordinate;
    }

    @Override
    public String toString() {
        return coordinate.toString();
    }
}
