package com.skobbler.ngx.positioner;

/** Stand-in for the map SDK com.skobbler.ngx, which no reachable registry serves. */
public class SKPositionerManager {
    private static final SKPositionerManager INSTANCE = new SKPositionerManager();
    private SKPosition currentGPSPosition;

    public static SKPositionerManager getInstance() {
        return INSTANCE;
    }

    public void reportNewGPSPosition(SKPosition position) {
        currentGPSPosition = position;
    }

    public SKPosition getCurrentGPSPosition() {
        return currentGPSPosition;
    }
}
