package com.skobbler.ngx.map;

/** Stand-in for the map SDK com.skobbler.ngx, which no reachable registry serves. */
public class SKScreenPoint {
    private final float x;
    private final float y;

    public SKScreenPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
