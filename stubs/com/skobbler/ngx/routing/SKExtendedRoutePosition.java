package com.skobbler.ngx.routing;

import com.skobbler.ngx.SKCoordinate;

/** Stand-in for the map SDK com.skobbler.ngx, which no reachable registry serves. */
public class SKExtendedRoutePosition {
    private final SKCoordinate coordinate;

    public SKExtendedRoutePosition(SKCoordinate coordinate) {
        this.coordinate = coordinate;
    }

    @Override
    public String toString() {
        return coordinate.toString();
    }
}
