package com.skobbler.ngx.routing;

import com.skobbler.ngx.SKCoordinate;

/**
 * Stand-in for the map SDK com.skobbler.ngx, which no reachable registry serves. Its router makes
 * one straight-line car route, so only the two ends are kept.
 */
public class SKRouteSettings {
    public enum SKRouteMode { CAR_FASTEST }

    private SKCoordinate startCoordinate;
    private SKCoordinate destinationCoordinate;

    public SKCoordinate getStartCoordinate() {
        return startCoordinate;
    }

    public void setStartCoordinate(SKCoordinate startCoordinate) {
        this.startCoordinate = startCoordinate;
    }

    public SKCoordinate getDestinationCoordinate() {
        return destinationCoordinate;
    }

    public void setDestinationCoordinate(SKCoordinate destinationCoordinate) {
        this.destinationCoordinate = destinationCoordinate;
    }

    /**
     * The value is dropped and one route is always made, whereas the SDK returns up to this many
     * alternative routes.
     */
    public void setMaximumReturnedRoutes(int maximumReturnedRoutes) {
    }

    public void setRouteMode(SKRouteMode routeMode) {
    }

    public void setRouteExposed(boolean routeExposed) {
    }
}
