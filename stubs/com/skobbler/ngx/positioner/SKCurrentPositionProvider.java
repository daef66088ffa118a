package com.skobbler.ngx.positioner;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import com.skobbler.ngx.SKCoordinate;

/**
 * Stand-in for the map SDK com.skobbler.ngx, which no reachable registry serves. Positions come from
 * Android's LocationManager.
 */
public class SKCurrentPositionProvider implements LocationListener {
    private final LocationManager locationManager;
    private SKCurrentPositionListener currentPositionListener;

    public SKCurrentPositionProvider(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setCurrentPositionListener(SKCurrentPositionListener listener) {
        currentPositionListener = listener;
    }

    /**
     * The third flag names a source that the stand-in does not have; only GPS and the network give
     * positions here.
     */
    public void requestLocationUpdates(boolean useGps, boolean useNetwork, boolean useOtherSource) {
        if (useGps) {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, this);
        }
        if (useNetwork) {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, this);
        }
    }

    public void stopLocationUpdates() {
        locationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        if (currentPositionListener != null) {
            currentPositionListener.onCurrentPositionUpdate(
                    new SKPosition(new SKCoordinate(location.getLatitude(), location.getLongitude())));
        }
    }
}
