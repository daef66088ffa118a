/*
 * A smoke run rather than an assertion test: it sets up MainActivity, delivers one GPS fix, runs
 * the main looper, and then prints the map, position, route and dialog state so a person can read
 * how far the screen got.
 */
package com.briritec.Gpsrouteaddressfinder;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import common.Directions;

/**
 * Starts the app under Robolectric, its host here, hands it a GPS fix and prints what the main
 * screen shows. Run it with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(13.0827);
        fix.setLongitude(80.2707);
        // The shadow location manager passes the fix to the listeners the activity registered
        // during setup; idling the main looper afterwards runs any work posted in response before
        // the views are read.
        shadowOf(activity.getSystemService(LocationManager.class)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();

        // The chess-board background being GONE is read as a sign that the map surface was
        // created, the same signal MapScreenTest asserts.
        boolean surfaceCreated = activity.findViewById(R.id.chess_board_background).getVisibility() == View.GONE;
        System.out.println("Map surface: " + (surfaceCreated ? "created" : "not created"));
        System.out.println("Current position: " + Directions.currentPosition);
        // The route bar takes precedence over the Draw Route button, and if neither is visible
        // nothing is printed.
        if (activity.findViewById(R.id.bottomroutelayout).getVisibility() == View.VISIBLE) {
            System.out.println("Route advice: " + ((TextView) activity.findViewById(R.id.displayroute)).getText());
        } else if (activity.findViewById(R.id.drawroute123).getVisibility() == View.VISIBLE) {
            System.out.println("No destination saved: the Draw Route button shows");
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + shadowOf(dialog).getTitle());
        }
    }
}
