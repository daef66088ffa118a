package com.skobbler.ngx.util;

/** Stand-in for the map SDK com.skobbler.ngx, which no reachable registry serves. */
public enum SKDistanceUnitType {
    DISTANCE_UNIT_KILOMETER_METERS
}
