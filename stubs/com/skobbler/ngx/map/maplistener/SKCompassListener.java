package com.skobbler.ngx.map.maplistener;

/** Stand-in for the map SDK com.skobbler.ngx, which no reachable registry serves. */
public interface SKCompassListener {
    void onCompassSelected();
}
