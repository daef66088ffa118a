/*
 * Drives MainActivity through map start-up, the GPS and internet prompts, the three map-style
 * buttons, ad placement, and the pause, resume and destroy life cycle. Each test first sets up the
 * network, GPS or a saved row through the ScreenTestBase helpers it inherits. It then launches and
 * checks views, shadow services and the SKMaps state.
 */
package com.briritec.Gpsrouteaddressfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.skobbler.ngx.SKMaps;
import com.skobbler.ngx.map.SKMapSurfaceView;
import com.skobbler.ngx.map.SKMapViewHolder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

import common.SavedLocation;

public class MapScreenTest extends ScreenTestBase {
    /**
     * Reads which drawable resource a view's background was inflated from, so the style checks can
     * tell pressed button images from normal ones.
     */
    private static int resourceOf(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private static SKMapSurfaceView surface(MainActivity activity) {
        return ((SKMapViewHolder) activity.findViewById(R.id.view_group_map)).getMapSurfaceView();
    }

    @Test
    public void startOpensTheMapAndDrawsTheRouteToTheSavedDestination() {
        // A status 1 row is saved before launch so that start-up finds a destination and routes to
        // it.
        new DatabaseHandler(app()).addLocation(new SavedLocation("Harbour", 13.10, 80.29, 1));
        MainActivity activity = launchWithFix();

        assertTrue(SKMaps.getInstance().isSKMapsInitialized());
        assertEquals(View.GONE, activity.findViewById(R.id.chess_board_background).getVisibility());
        // A non-empty listener list shows that the activity registered for location updates, and
        // the teardown test expects the list to be empty again.
        assertFalse(shadowOf(app().getSystemService(LocationManager.class)).getLocationUpdateListeners().isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottomroutelayout).getVisibility());
        assertTrue(text(activity, R.id.displayroute).startsWith("1. Head north"));
        assertEquals(View.GONE, activity.findViewById(R.id.drawroute123).getVisibility());
        // When a route is drawn at start, the GPS prompt must not appear.
        assertNull(dialogTitled("Gps Settings Disabled"));
    }

    @Test
    public void withoutDestinationDrawRouteOpensTheHelpUntilOk() {
        MainActivity activity = launchWithFix();
        View drawRoute = activity.findViewById(R.id.drawroute123);
        assertEquals(View.VISIBLE, drawRoute.getVisibility());

        drawRoute.performClick();
        Dialog help = dialogWith(R.id.okbut);
        assertEquals("How to draw route map?", text(help, R.id.textid));
        help.findViewById(R.id.okbut).performClick();
        assertFalse(help.isShowing());
    }

    @Test
    public void gpsAndInternetPromptsOpenSettingsOrClose() {
        // With GPS off and no network, both prompts are raised at launch. The internet prompt is
        // dismissed first with its neutral button, and then the GPS prompt's positive button opens
        // the location settings.
        gpsOff();
        offline();
        MainActivity activity = launch();

        AlertDialog internet = (AlertDialog) dialogTitled("No internet Connection");
        internet.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Idling runs the dismissal that the click posted before isShowing is checked.
        idle();
        assertFalse(internet.isShowing());
        AlertDialog gps = (AlertDialog) dialogTitled("Gps Settings Disabled");
        gps.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(gps.isShowing());
    }

    @Test
    public void styleButtonsSetTheStyleAndMarkThePressedButton() {
        MainActivity activity = launch();
        View standard = activity.findViewById(R.id.standardButton);
        View satellite = activity.findViewById(R.id.satelliteButton);
        View traffic = activity.findViewById(R.id.trafficButton);

        // Each press sets the style file and swaps images: the pressed button gets its onpress
        // drawable, and the button pressed before it returns to its normal image.
        standard.performClick();
        assertEquals("daystyle.json", surface(activity).getMapSettings().getMapStyle().getStyleFileName());
        assertEquals(R.drawable.onpressstandard, resourceOf(standard));
        satellite.performClick();
        assertEquals("outdoorstyle.json", surface(activity).getMapSettings().getMapStyle().getStyleFileName());
        assertEquals(R.drawable.onpresssat, resourceOf(satellite));
        assertEquals(R.drawable.satndard, resourceOf(standard));
        traffic.performClick();
        assertEquals("nightstyle.json", surface(activity).getMapSettings().getMapStyle().getStyleFileName());
        assertEquals(R.drawable.onpresstraffic, resourceOf(traffic));
        assertEquals(R.drawable.satelite, resourceOf(satellite));
    }

    @Test
    public void onlineAdsShowBannerNativeAndInterstitialOnEveryThirdTap() {
        MainActivity activity = launch();
        ViewGroup root = activity.findViewById(R.id.rootViewGroup);
        // When online, the banner is appended to rootViewGroup at launch, so it is the last child.
        assertTrue(root.getChildAt(root.getChildCount() - 1) instanceof AdView);

        View listButton = activity.findViewById(R.id.setloclist);
        int[] interstitialsAskedFor = new int[4];
        // Each tap's count is the number of new log entries tagged MainActivity, which
        // ActivityAdListener writes when a load fails, so one entry stands for one interstitial
        // requested during that tap.
        for (int tap = 0; tap < 4; tap++) {
            int before = ShadowLog.getLogsForTag("MainActivity").size();
            listButton.performClick();
            interstitialsAskedFor[tap] = ShadowLog.getLogsForTag("MainActivity").size() - before;
        }
        // [1, 0, 0, 1] means taps one and four request an interstitial, that is, every third tap
        // counting from the first.
        assertEquals("[1, 0, 0, 1]", Arrays.toString(interstitialsAskedFor));
        // After four taps the native-ad frame holds exactly one child.
        assertEquals(1, ((FrameLayout) MainActivity.routeDialog.findViewById(R.id.ad_frame)).getChildCount());

        // Back press must still finish the activity after the interstitial requests.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineNoAdIsAskedFor() {
        offline();
        MainActivity activity = launch();
        activity.findViewById(R.id.setloclist).performClick();

        // When offline, nothing is logged under MainActivity, so no banner or interstitial load
        // failed, and the last-child and empty-frame checks show that no ad view was added.
        assertTrue(ShadowLog.getLogsForTag("MainActivity").isEmpty());
        ViewGroup root = activity.findViewById(R.id.rootViewGroup);
        assertFalse(root.getChildAt(root.getChildCount() - 1) instanceof AdView);
        assertEquals(0, ((FrameLayout) MainActivity.routeDialog.findViewById(R.id.ad_frame)).getChildCount());
    }

    @Test
    public void pauseAndResumeReachTheMapAndClosingReleasesIt() {
        // setup runs create, start and resume, so the map surface is already live before the first
        // pause.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        SKMapSurfaceView surface = surface(controller.get());

        controller.pause();
        assertTrue(surface.isPaused());
        controller.resume();
        assertFalse(surface.isPaused());
        // A full teardown must remove the location listener and leave SKMaps uninitialised.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(app().getSystemService(LocationManager.class)).getLocationUpdateListeners().isEmpty());
        assertFalse(SKMaps.getInstance().isSKMapsInitialized());
    }
}
