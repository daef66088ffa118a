package com.skobbler.ngx.map.maplistener;

import com.skobbler.ngx.map.SKAnnotation;

/** Stand-in for the map SDK com.skobbler.ngx, which no reachable registry serves. */
public interface SKAnnotationListener {
    void onAnnotationSelected(SKAnnotation annotation);
}
