package com.skobbler.ngx.search;

/** Stand-in for the map SDK com.skobbler.ngx, which no reachable registry serves. */
public class SKSearchResult {
    private final String name;

    public SKSearchResult(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
