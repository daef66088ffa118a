package com.skobbler.ngx.positioner;

/** Stand-in for the map SDK com.skobbler.ngx, which no reachable registry serves. */
public interface SKCurrentPositionListener {
    void onCurrentPositionUpdate(SKPosition currentPosition);
}
