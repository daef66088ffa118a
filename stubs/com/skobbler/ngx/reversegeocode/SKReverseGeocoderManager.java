package com.skobbler.ngx.reversegeocode;

import com.skobbler.ngx.SKCoordinate;
import com.skobbler.ngx.search.SKSearchResult;

import java.util.Locale;

/**
 * Stand-in for the map SDK com.skobbler.ngx, which no reachable registry serves. It has no address
 * data, so a place is named by its coordinate.
 */
public class SKReverseGeocoderManager {
    private static final SKReverseGeocoderManager INSTANCE = new SKReverseGeocoderManager();

    public static SKReverseGeocoderManager getInstance() {
        return INSTANCE;
    }

    public SKSearchResult reverseGeocodePosition(SKCoordinate coordinate) {
        return new SKSearchResult(String.format(Locale.US, "%.5f, %.5f", coordinate.getLatitude(), coordinate.getLongitude()));
    }
}
