package com.skobbler.ngx.map.maplistener;

import com.skobbler.ngx.map.SKScreenPoint;

/** Stand-in for the map SDK com.skobbler.ngx, which no reachable registry serves. */
public interface SKMapTapListener {
    void onDoubleTap(SKScreenPoint point);

    void onSingleTap(SKScreenPoint point);

    void onLongPress(SKScreenPoint point);
}
