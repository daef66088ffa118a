package com.skobbler.ngx.map.maplistener;

import com.skobbler.ngx.map.SKMapViewHolder;

/** Stand-in for the map SDK com.skobbler.ngx, which no reachable registry serves. */
public interface SKMapSurfaceCreatedListener {
    void onSurfaceCreated(SKMapViewHolder mapHolder);
}
