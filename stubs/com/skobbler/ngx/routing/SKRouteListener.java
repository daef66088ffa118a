package com.skobbler.ngx.routing;

/** Stand-in for the map SDK com.skobbler.ngx, which no reachable registry serves. */
public interface SKRouteListener {
    enum SKRoutingErrorCode {
        SAME_START_AND_DESTINATION
    }

    void onRouteCalculationCompleted(SKRouteInfo route);

    void onRouteCalculationFailed(SKRoutingErrorCode errorCode);

    void onAllRoutesCompleted();

    void onServerLikeRouteCalculationCompleted(SKRouteJsonAnswer answer);

    void onOnlineRouteComputationHanging(int status);
}
