package com.skobbler.ngx.map;

import com.skobbler.ngx.SKCoordinate;

/** Stand-in for the map SDK com.skobbler.ngx, which no reachable registry serves. */
public interface SKElevationListener {
    void onFailedToRetrieveElevation(SKCoordinate coordinate);
}
