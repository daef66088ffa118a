package com.skobbler.ngx;

/** Stand-in for the map SDK com.skobbler.ngx, which no reachable registry serves. */
public interface SKMapsInitializationListener {
    void onLibraryInitialized(boolean success);

    void onLibraryAlreadyInitialized();
}
