/*
 * Gives Robolectric screen tests a shared fixture: each test starts with cleared statics and
 * AsyncTask work run inline, and every activity built through track is torn down after it. Helpers
 * launch MainActivity with or without an early GPS fix, drive the shadowed location and network
 * services, flush the main looper, read views and dialogs, and feed DeviceGeocoder its places.
 */
package com.briritec.Gpsrouteaddressfinder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import common.Directions;

/**
 * Launches the screens as the app does, plays the device's part through Robolectric's shadows and
 * closes every screen after the test, which also releases the map library.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScreenTestBase.DeviceGeocoder.class)
public abstract class ScreenTestBase {
    /**
     * Position of the fix that launchWithFix delivers.
     */
    static final double LATITUDE = 13.0827;
    static final double LONGITUDE = 80.2707;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    /**
     * Statics can keep values from an earlier test in the same run, so each test resets them here.
     */
    @Before
    public void resetState() {
        Directions.currentPosition = null;
        Directions.adviceList = null;
        DeviceGeocoder.places.clear();
        // AsyncTasks run their background work at once, on the calling thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Both launch helpers leave their activity resumed, so the walk down the lifecycle starts with
     * pause.
     */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
    }

    <T extends Activity> ActivityController<T> track(ActivityController<T> controller) {
        // A controller built without track is never torn down.
        controllers.add(controller);
        return controller;
    }

    /** MainActivity, started with a GPS fix at (LATITUDE, LONGITUDE) that arrives before the map surface. */
    MainActivity launchWithFix() {
        ActivityController<MainActivity> controller = track(Robolectric.buildActivity(MainActivity.class)).create().start();
        // The fix lands after start but before resume, and SKMapViewHolder reports its surface
        // only on its first onResume, so the position is known by then.
        fix(LATITUDE, LONGITUDE);
        controller.resume().visible();
        idle();
        return controller.get();
    }

    MainActivity launch() {
        // setup runs create, start, postCreate, resume and visible in one go, with no fix
        // delivered.
        MainActivity activity = track(Robolectric.buildActivity(MainActivity.class)).setup().get();
        idle();
        return activity;
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * simulateLocation hands this fix, which carries only a position, to the LocationManager's
     * listeners; idle then runs what they posted.
     */
    static void fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        shadowOf(app().getSystemService(LocationManager.class)).simulateLocation(location);
        idle();
    }

    static void gpsOff() {
        shadowOf(app().getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
    }

    static void offline() {
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    static void idle() {
        // Runs the tasks already due on the paused main looper; delayed ones stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * An unknown id throws NullPointerException and a view that is no TextView throws
     * ClassCastException; the same holds for the two overloads below.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The showing dialog with this title, or null. */
    static Dialog dialogTitled(String title) {
        // getShownDialogs also lists dialogs since dismissed, hence isShowing; the first match
        // wins, and String.valueOf turns a null title into "null" instead of throwing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && title.equals(String.valueOf(shadowOf(dialog).getTitle()))) {
                return dialog;
            }
        }
        return null;
    }

    /** The showing dialog that holds a view with this id, or null. */
    static Dialog dialogWith(int viewId) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                return dialog;
            }
        }
        return null;
    }

    static Address place(String name, double latitude, double longitude) {
        // place("Marina", 13.05, 80.28) gets the address line "Marina, Kamarajar Salai";
        // DeviceGeocoder finds it by the name "Marina" or by exactly those coordinates.
        Address address = new Address(Locale.US);
        address.setFeatureName(name);
        address.setAddressLine(0, name + ", Kamarajar Salai");
        address.setLocality("Chennai");
        address.setAdminArea("Tamil Nadu");
        address.setCountryName("India");
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        return address;
    }

    /**
     * The device's geocoder: it knows the places in the list, by name and by position.
     */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        static final List<Address> places = new ArrayList<>();

        /**
         * Exact, case-sensitive name match in list order, capped at maxResults; no match gives an
         * empty list, never null.
         */
        @Implementation
        protected List<Address> getFromLocationName(String locationName, int maxResults) {
            List<Address> found = new ArrayList<>();
            for (Address place : places) {
                if (place.getFeatureName().equals(locationName) && found.size() < maxResults) {
                    found.add(place);
                }
            }
            return found;
        }

        /**
         * Coordinates are compared with ==, so a query at 13.0827 finds a place stored at 13.0827
         * but one at 13.08271 does not.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            List<Address> found = new ArrayList<>();
            for (Address place : places) {
                if (place.getLatitude() == latitude && place.getLongitude() == longitude && found.size() < maxResults) {
                    found.add(place);
                }
            }
            return found;
        }
    }
}
