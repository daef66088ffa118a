/*
 * Immutable holder: the constructor sets each advice field and the getters return them unchanged.
 */
package com.skobbler.ngx.routing;

import com.skobbler.ngx.SKCoordinate;

/** Stand-in for the map SDK com.skobbler.ngx, which no reachable registry serves. */
public class SKRouteAdvice {
    private final String adviceInstruction;
    private final int distanceToAdvice;
    private final int timeToAdvice;
    private final SKCoordinate advicePosition;

    public SKRouteAdvice(String adviceInstruction, int distanceToAdvice, int timeToAdvice, SKCoordinate advicePosition) {
        this.adviceInstruction = adviceInstruction;
        this.distanceToAdvice = distanceToAdvice;
        this.timeToAdvice = timeToAdvice;
        this.advicePosition = advicePosition;
    }

    public String getAdviceInstruction() {
        return adviceInstruction;
    }

    public int getDistanceToAdvice() {
        return distanceToAdvice;
    }

    public int getTimeToAdvice() {
        return timeToAdvice;
    }

    public SKCoordinate getAdvicePosition() {
        return advicePosition;
    }
}
