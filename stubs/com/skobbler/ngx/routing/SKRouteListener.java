package com.skobbler.ngx.routing;

/** Stand-in for the map SDK com.skobbler.ngx, which no reachable registry serves. */
public interface SKRouteListener {
    enum SKRoutingErrorCode {
        SAME_START_AND_DESTINATION(1);

        private final int value;

        SKRoutingErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    void onRouteCalculationCompleted(SKRouteInfo route);

    void onRouteCalculationFailed(SKRoutingErrorCode errorCode);

    void onAllRoutesCompleted();

    void onServerLikeRouteCalculationCompleted(SKRouteJsonAnswer answer);

    void onOnlineRouteComputationHanging(int status);
}
