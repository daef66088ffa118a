/*
 * Collects a marker's LatLng position and title through setters, and each call replaces the
 * previous value.
 */
package maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * Position and title of a place to mark on the map.
 */
public class PlaceMarkerOptions {
    private LatLng position;
    private String title;

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
