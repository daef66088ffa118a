package com.skobbler.ngx.map;

/** Stand-in for the map SDK com.skobbler.ngx, which no reachable registry serves. */
public class SKMapPOI {
}
