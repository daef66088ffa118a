package com.skobbler.ngx.routing;

/** Stand-in for the map SDK com.skobbler.ngx, which no reachable registry serves. */
public class SKRouteJsonAnswer {
}
