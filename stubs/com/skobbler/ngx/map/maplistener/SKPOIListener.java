package com.skobbler.ngx.map.maplistener;

import com.skobbler.ngx.map.SKMapCustomPOI;
import com.skobbler.ngx.map.SKMapPOI;

/** Stand-in for the map SDK com.skobbler.ngx, which no reachable registry serves. */
public interface SKPOIListener {
    void onMapPOISelected(SKMapPOI mapPOI);

    void onCustomPOISelected(SKMapCustomPOI customPOI);
}
