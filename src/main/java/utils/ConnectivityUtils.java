/*
 * Static checks over the system ConnectivityManager and LocationManager, both looked up from the
 * given context on every call.
 */
package utils;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectivityUtils {
    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline; a network that exists but is not
        // yet connected also counts as offline.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public static boolean isGpsEnabled(Context context) {
        return locationManager(context).isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Unlike isGpsEnabled, this asks whether the device has the provider at all, whether it is
     * switched on or off.
     */
    public static boolean hasGpsProvider(Context context) {
        return locationManager(context).getAllProviders().contains(LocationManager.GPS_PROVIDER);
    }

    public static boolean hasNetworkProvider(Context context) {
        return locationManager(context).getAllProviders().contains(LocationManager.NETWORK_PROVIDER);
    }

    private static LocationManager locationManager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }
}
