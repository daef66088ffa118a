/*
 * Immutable holder; getRouteSummary returns the very array passed in, not a copy.
 */
package com.skobbler.ngx.routing;

/** Stand-in for the map SDK com.skobbler.ngx, which no reachable registry serves. */
public class SKRouteInfo {
    private final int routeID;
    private final int distance;
    private final int estimatedTime;
    private final String[] routeSummary;

    public SKRouteInfo(int routeID, int distance, int estimatedTime, String[] routeSummary) {
        this.routeID = routeID;
        this.distance = distance;
        this.estimatedTime = estimatedTime;
        this.routeSummary = routeSummary;
    }

    public int getRouteID() {
        return routeID;
    }

    public int getDistance() {
        return distance;
    }

    public int getEstimatedTime() {
        return estimatedTime;
    }

    public String[] getRouteSummary() {
        return routeSummary;
    }
}
