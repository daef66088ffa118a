package com.google.android.gms.maps.model;

/** Stand-in for the map model of com.google.android.gms, which is served only as an Android archive. */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        // Kept as given; the real LatLng clamps latitude and wraps longitude.
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
