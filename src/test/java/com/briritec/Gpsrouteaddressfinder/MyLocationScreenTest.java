/*
 * Covers MyLocationScreen, which shows the address for the coordinates passed in its intent and
 * shares it as text. The tests change the geocoder places, GPS and network between opening and
 * sharing to reach each branch. The branches are a found address, a failed lookup, GPS off, and
 * the offline fallback to coordinates.
 */
package com.briritec.Gpsrouteaddressfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.LocationManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MyLocationScreenTest extends ScreenTestBase {
    private MyLocationScreen open(Intent intent) {
        // Idling after setup lets work posted during creation finish before the address view is
        // read.
        MyLocationScreen screen = track(Robolectric.buildActivity(MyLocationScreen.class, intent)).setup().get();
        idle();
        return screen;
    }

    private MyLocationScreen openAtTheFix() {
        // The screen takes its coordinates from the extras named lat and long.
        return open(new Intent(app(), MyLocationScreen.class).putExtra("lat", LATITUDE).putExtra("long", LONGITUDE));
    }

    /**
     * Sharing goes through a chooser, so the text is taken from the intent wrapped in its
     * EXTRA_INTENT.
     */
    private static String sharedText(MyLocationScreen screen) {
        screen.findViewById(R.id.sharemysoul).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void shareMyLocationButtonOpensTheAddressOfTheFix() {
        // Adding a place at the fix to DeviceGeocoder.places gives the address lookup a result.
        DeviceGeocoder.places.add(place("Lighthouse", LATITUDE, LONGITUDE));
        MainActivity main = launchWithFix();
        main.findViewById(R.id.sharemyloc).performClick();
        // Robolectric only records the started intent, so open below builds the screen from it.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(MyLocationScreen.class.getName(), started.getComponent().getClassName());

        String shown = text(open(started), R.id.showaddress);
        assertTrue(shown, shown.contains("Lighthouse, Kamarajar Salai"));
        assertTrue(shown, shown.contains("Current City : Chennai"));
        assertTrue(shown, shown.contains("Current State : Tamil Nadu"));
        assertTrue(shown, shown.contains("Current Country : India"));
    }

    @Test
    public void gpsOffAFailedLookupAndGpsTurnedOnLater() {
        // With nothing at the fix in DeviceGeocoder.places, the lookup fails and the failure
        // message is shown.
        String failed = text(openAtTheFix(), R.id.showaddress);
        assertTrue(failed, failed.contains("Unable to Locate your Current Address"));

        gpsOff();
        MyLocationScreen screen = openAtTheFix();
        assertTrue(text(screen, R.id.showaddress).contains("Gps is turned off"));
        screen.findViewById(R.id.sharemysoul).performClick();
        assertEquals("Please turn on Gps to Share your address", ShadowToast.getTextOfLatestToast());

        // GPS is switched back on and the network is dropped while the screen is already open, so
        // sharing falls back to the coordinate link instead of the GPS toast.
        shadowOf(app().getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        offline();
        assertEquals("Here is my Current Location Save it ==>>http://maps.google.com/maps?q=13.0827,80.2707&iwloc=A",
                sharedText(screen));
    }

    @Test
    public void shareSendsTheAddressOnlineAndAMapLinkOffline() {
        DeviceGeocoder.places.add(place("Lighthouse", LATITUDE, LONGITUDE));
        MyLocationScreen screen = openAtTheFix();
        assertEquals("Here is my Current Location Save it ==>>\nLighthouse, Kamarajar Salai\n", sharedText(screen));

        offline();
        assertEquals("Here is my Current Location Save it ==>>http://maps.google.com/maps?q=13.0827,80.2707&iwloc=A",
                sharedText(screen));
    }
}
