/*
 * Exercises the saved-places paths of MainActivity. A search by name, a long press on the map, or
 * a direct call to showAddPlaceDialog all lead to the add-places dialog. Its buttons either save a
 * row with status 0 or make that row the only status 1 destination. The class also covers the
 * saved-places list and DatabaseHandler's null and reopen cases, reading results back through a
 * new DatabaseHandler.
 */
package com.briritec.Gpsrouteaddressfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import common.SavedLocation;

public class PlacesTest extends ScreenTestBase {
    /**
     * Firing the editor action starts the search as the keyboard's search key would, and idling
     * lets its result dialog or toast appear.
     */
    private static void search(MainActivity activity, String name) {
        EditText search = activity.findViewById(R.id.search);
        search.setText(name);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    /**
     * Builds a fresh row from the list's adapter with no recycled view, so each call reflects the
     * current data.
     */
    private static View row(int position) {
        ListView list = MainActivity.routeListView;
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void searchOpensAddPlacesWithTheFoundPlaceAndClearEmptiesTheField() {
        DeviceGeocoder.places.add(place("Marina Beach", 13.05, 80.28));
        MainActivity activity = launch();
        search(activity, "Marina Beach");

        Dialog dialog = dialogWith(R.id.addlat);
        // The labels are matched exactly, including the two spaces after Latitude.
        assertEquals("Latitude  : 13.05", text(dialog, R.id.addlat));
        assertEquals("Longitude : 80.28", text(dialog, R.id.addlong));
        assertEquals("Marina Beach, Kamarajar Salai", text(dialog, R.id.addtitle));

        EditText field = activity.findViewById(R.id.search);
        field.setText("Mylapore");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.clearsearchtext).getVisibility());
        activity.findViewById(R.id.clearsearchtext).performClick();
        assertEquals("", field.getText().toString());
    }

    @Test
    public void searchWithNothingFoundToastsAndOfflineAsksToConnect() {
        MainActivity activity = launch();
        // A name with no geocoder match only shows a toast and opens no add-places dialog.
        search(activity, "Atlantis");
        assertEquals("No Location found or Unable to Get Address", ShadowToast.getTextOfLatestToast());
        assertNull(dialogWith(R.id.addlat));

        offline();
        search(activity, "Atlantis");
        // Unlike the neutral button on the launch prompt, this prompt's positive button opens the
        // general settings screen.
        AlertDialog noInternet = (AlertDialog) dialogTitled("No internet Connection");
        noInternet.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void longPressOpensAddPlacesForThePressedPointWithAnEmptyTitle() {
        MainActivity activity = launchWithFix();
        View map = activity.findViewById(R.id.view_group_map);
        // The map is centred on the fix at zoom 10, where 256 pixels span 360/1024 degrees.
        float x = map.getWidth() / 2f + 256;
        // x is 256 px right of centre, so the expected longitude is 80.2707 + 0.3515625 =
        // 80.6222625; y stays at the centre, so the latitude stays at the fix.
        float y = map.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding the down event past the long-press timeout, with 100 ms to spare, lets the map
        // report a long press without any up event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));

        Dialog dialog = dialogWith(R.id.addlat);
        assertEquals("", text(dialog, R.id.addtitle));
        // The labels are stripped back to numbers so the pressed point can be compared within
        // 1e-9.
        double latitude = Double.parseDouble(text(dialog, R.id.addlat).replace("Latitude  : ", ""));
        double longitude = Double.parseDouble(text(dialog, R.id.addlong).replace("Longitude : ", ""));
        assertEquals(LATITUDE, latitude, 1e-9);
        assertEquals(LONGITUDE + 360.0 / 1024, longitude, 1e-9);

        // The plain add button saves the row with status 0 and the exact longitude shown in the
        // dialog.
        dialog.findViewById(R.id.add).performClick();
        SavedLocation saved = new DatabaseHandler(app()).getAllLocations().get(0);
        assertEquals(0, saved.getStatus());
        assertEquals(longitude, saved.getLongitude(), 0);
    }

    @Test
    public void addStoresThePlaceAndActivateMakesItTheOnlyDestination() {
        MainActivity activity = launchWithFix();
        // showAddPlaceDialog is called directly, skipping the search and the long press.
        activity.showAddPlaceDialog(new LatLng(13.05, 80.28), "Beach");
        dialogWith(R.id.add).findViewById(R.id.add).performClick();
        activity.showAddPlaceDialog(new LatLng(13.10, 80.29), "Harbour");
        // Activating Harbour and then Temple leaves only Temple at status 1, so activating a place
        // clears earlier destinations instead of adding another.
        dialogWith(R.id.add).findViewById(R.id.addactivate).performClick();
        activity.showAddPlaceDialog(new LatLng(13.00, 80.25), "Temple");
        dialogWith(R.id.add).findViewById(R.id.addactivate).performClick();

        List<SavedLocation> saved = new DatabaseHandler(app()).getAllLocations();
        assertEquals(3, saved.size());
        // Rows come back in insertion order because DatabaseHandler sorts them by id.
        assertEquals("Beach", saved.get(0).getName());
        assertEquals(0, saved.get(0).getStatus());
        assertEquals(0, saved.get(1).getStatus());
        assertEquals(1, saved.get(2).getStatus());
        assertEquals("Temple", new DatabaseHandler(app()).getLocation(1).getName());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottomroutelayout).getVisibility());
        // The static locationList now holds all three saved rows.
        assertEquals(3, MainActivity.locationList.size());
    }

    @Test
    public void savedPlacesListTogglesTheDestinationAndDeletesAfterAsking() {
        DatabaseHandler db = new DatabaseHandler(app());
        // Beach is saved before Harbour, so Beach is row 0 and Harbour, the destination, is row 1.
        db.addLocation(new SavedLocation("Beach", 13.05, 80.28, 0));
        db.addLocation(new SavedLocation("Harbour", 13.10, 80.29, 1));
        MainActivity activity = launchWithFix();
        activity.findViewById(R.id.setloclist).performClick();
        assertTrue(MainActivity.routeDialog.isShowing());

        View beach = row(0);
        assertEquals("Beach", text(beach, R.id.name_txt));
        assertEquals("13.05", text(beach, R.id.latitudetext));
        assertEquals("80.28", text(beach, R.id.longitudetext));
        // The update button's image shows the status: select for the destination and unselect for
        // the other rows.
        assertEquals(R.drawable.unselect, shadowOf(beach.findViewById(R.id.btn_update).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.select, shadowOf(row(1).findViewById(R.id.btn_update).getBackground()).getCreatedFromResId());

        // Pressing the destination's button clears it, which leaves no status 1 row and brings
        // back Draw Route; pressing Beach's button then makes Beach the destination and shows the
        // route bar.
        row(1).findViewById(R.id.btn_update).performClick();
        assertNull(db.getLocation(1));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.drawroute123).getVisibility());
        row(0).findViewById(R.id.btn_update).performClick();
        assertEquals("Beach", db.getLocation(1).getName());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottomroutelayout).getVisibility());

        // Delete asks first, and only the positive button removes the row, from both the database
        // and the list adapter.
        row(1).findViewById(R.id.btn_delete).performClick();
        AlertDialog ask = (AlertDialog) dialogTitled("Delete?");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, db.getAllLocations().size());
        assertEquals(1, MainActivity.routeListView.getAdapter().getCount());
    }

    @Test
    public void databaseAnswersNullWithoutDestinationAndReopensAfterClose() {
        DatabaseHandler db = new DatabaseHandler(app());
        assertNull(db.getLocation(1));
        db.addLocation(new SavedLocation("Beach", 13.05, 80.28, 1));
        // Resetting after close turns Beach's status 1 into 0, so no destination remains, but
        // getLocation(0) still finds Beach.
        db.close();
        db.resetAllStatuses();
        assertNull(db.getLocation(1));
        assertEquals("Beach", db.getLocation(0).getName());
    }
}
