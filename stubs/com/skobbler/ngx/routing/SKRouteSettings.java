package com.skobbler.ngx.routing;

import com.skobbler.ngx.SKCoordinate;

/** Stand-in for the map SDK com.skobbler.ngx, which no reachable registry serves. */
public class SKRouteSettings {
    public enum SKRouteMode { CAR_FASTEST }

    private SKCoordinate startCoordinate;
    private SKCoordinate destinationCoordinate;
    private int maximumReturnedRoutes;
    private SKRouteMode routeMode;
    private boolean routeExposed;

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

    public void setMaximumReturnedRoutes(int maximumReturnedRoutes) {
        this.maximumReturnedRoutes = maximumReturnedRoutes;
    }

    public void setRouteMode(SKRouteMode routeMode) {
        this.routeMode = routeMode;
    }

    public void setRouteExposed(boolean routeExposed) {
        this.routeExposed = routeExposed;
    }
}
