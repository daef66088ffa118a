/*
 * Checks the route bar and the instructions dialog built from Directions after a launch with a
 * saved destination. A destination a small offset from the fix gives a two-step route: a start
 * advice and an arrival. Their distance and duration text show the unit rules: metres below 500,
 * miles with kilometres from 500 upward, and seconds rolled into minutes and hours.
 */
package com.briritec.Gpsrouteaddressfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.skobbler.ngx.SKCoordinate;
import com.skobbler.ngx.routing.SKRouteAdvice;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import common.Directions;
import common.SavedLocation;

public class RouteTest extends ScreenTestBase {
    /**
     * Line breaks and repeated spaces in the advice text are collapsed so whole lines can be
     * compared.
     */
    private static String advice(MainActivity activity) {
        return text(activity, R.id.displayroute).replaceAll("\\s+", " ").trim();
    }

    private MainActivity launchWithDestination(double latitude, double longitude) {
        new DatabaseHandler(app()).addLocation(new SavedLocation("Destination", latitude, longitude, 1));
        return launchWithFix();
    }

    @Test
    public void routeBarStepsThroughTheAdviceAndDisablesTheEnds() {
        // The first advice has zero distance and duration, and only the arrival step carries the
        // route's length.
        MainActivity activity = launchWithDestination(LATITUDE, LONGITUDE + 0.01);
        View previous = activity.findViewById(R.id.previous);
        View next = activity.findViewById(R.id.next);
        assertEquals("1. Head east Distance : 0 Meters Duration : 0 Sec", advice(activity));
        assertFalse(previous.isEnabled());
        assertEquals(R.drawable.start, shadowOf(((ImageView) previous).getDrawable()).getCreatedFromResId());
        assertTrue(next.isEnabled());

        next.performClick();
        // 0.01 degrees of longitude at 13.08 degrees north is about 1083 m, 78 s at 50 km/h.
        assertEquals("2. You have reached your destination Distance : 0.67 Mi ( 1.08 Km ) Duration : 1 Mins 18 Sec",
                advice(activity));
        // Stepping stops at both ends, because index 1 is the last of the two advices.
        assertTrue(previous.isEnabled());
        assertFalse(next.isEnabled());
        assertEquals(R.drawable.end, shadowOf(((ImageView) next).getDrawable()).getCreatedFromResId());
        previous.performClick();
        assertTrue(text(activity, R.id.displayroute).startsWith("1. Head east"));
    }

    @Test
    public void routeToTheCurrentPositionFailsWithAToast() {
        // A destination at the fix itself gives no route, so the failure toast shows and the bar
        // is never revealed.
        MainActivity activity = launchWithDestination(LATITUDE, LONGITUDE);
        assertEquals("Something went Wrong,please try again", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.bottomroutelayout).getVisibility());
    }

    @Test
    public void adviceShowsMetresUnder500AndSecondsMinutesAndHours() {
        MainActivity activity = launchWithDestination(LATITUDE, LONGITUDE + 0.01);
        SKCoordinate here = new SKCoordinate(LATITUDE, LONGITUDE);
        // The advice list is replaced by hand and the index reset before showCurrentAdvice
        // redraws. 499 m stays in metres, while 500 m becomes 500 / 1609.344 = 0.31 Mi and 0.5 Km.
        // 59 s stays in seconds, and 3725 s = 3600 + 120 + 5 reads as 1 Hour 2 Mins 5 Sec.
        Directions.adviceList = Arrays.asList(new SKRouteAdvice("Turn left", 499, 59, here),
                new SKRouteAdvice("Turn right", 500, 3725, here));
        MainActivity.currentAdviceIndex = 0;
        activity.showCurrentAdvice();
        assertEquals("1. Turn left Distance : 499 Meters Duration : 59 Sec", advice(activity));
        activity.findViewById(R.id.next).performClick();
        assertEquals("2. Turn right Distance : 0.31 Mi ( 0.5 Km ) Duration : 1 Hour 2 Mins 5 Sec",
                advice(activity));
    }

    @Test
    public void instructionsListTheWholeRouteAndATappedRowBecomesCurrent() {
        // Going 0.1 degrees north and east of the fix covers about 15.52 km, or 15520 / 1609.344 =
        // 9.64 mi. 18 min 38 s is 1118 s, about 13.9 m/s, the same speed as the shorter route's
        // 1083 m in 78 s.
        MainActivity activity = launchWithDestination(LATITUDE + 0.1, LONGITUDE + 0.1);
        activity.findViewById(R.id.displayroute).performClick();

        Dialog dialog = dialogWith(R.id.listroute);
        // Coordinates print with five decimals, so 13.0827 becomes 13.08270.
        assertEquals("From : 13.08270, 80.27070", text(dialog, R.id.from));
        assertEquals("To : 13.18270, 80.37070", text(dialog, R.id.to));
        assertEquals("Via : straight line north-east", text(dialog, R.id.Via));
        assertEquals("Distance : 9.64 Mi ( 15.52 Km )", text(dialog, R.id.distance).trim());
        assertEquals("Duration : 18 Mins 38 Sec", text(dialog, R.id.duration));
        ListView list = dialog.findViewById(R.id.listroute);
        assertEquals(2, list.getAdapter().getCount());
        String arrival = ((TextView) list.getAdapter().getView(1, null, list)).getText().toString();
        assertTrue(arrival.startsWith("2. You have reached your destination"));

        // A row click carries its position into currentAdviceIndex, so the bar jumps to that step
        // and the dialog closes itself.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertEquals(1, MainActivity.currentAdviceIndex);
        assertTrue(text(activity, R.id.displayroute).startsWith("2. You have reached"));
        assertFalse(dialog.isShowing());
    }
}
