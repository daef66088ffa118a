/*
 * Builds and loads ads on demand: a banner appended to a given view group, one interstitial held
 * in a field and shown either when it loads or on a later call, and a native layout inflated into
 * a dialog frame. Each ad's listener is an ActivityAdListener, so load failures are logged under
 * the subclass's name.
 */
package common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.briritec.Gpsrouteaddressfinder.ActivityAdListener;
import com.briritec.Gpsrouteaddressfinder.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Banner, interstitial and native ads for the screens that extend it. Callers ask canShowAds
 * first.
 */
public class AdBaseActivity extends Activity {
    private InterstitialAd interstitialAd;

    /**
     * A new AdSettings is built on each call, so the answer follows the current network state.
     */
    public boolean canShowAds(Context context) {
        return new AdSettings(context).shouldShowAds();
    }

    /**
     * Adds a banner at the end of the view group with this id and loads it.
     */
    public void showBannerAd(int rootId) {
        AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.ad_unit_idb));
        adView.setAdSize(AdSize.BANNER);
        adView.setAdListener(new ActivityAdListener(this));
        ((ViewGroup) findViewById(rootId)).addView(adView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // addView above appends, so the banner becomes the group's last child, and rootId must
        // name a ViewGroup for the cast to hold; loading starts only after the banner is attached.
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads an interstitial, shown as soon as it has loaded when showWhenLoaded is true, else by
     * showInterstitialAd or showBackPressAd.
     */
    public void loadInterstitialAd(final boolean showWhenLoaded) {
        // Each call replaces the held interstitial, so showInterstitialAd and showBackPressAd act
        // on the most recent load.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new ActivityAdListener(this) {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (showWhenLoaded) {
                    interstitialAd.show();
                }
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the loaded interstitial with the message; with none loaded, loads one to show once it
     * has loaded.
     */
    public void showInterstitialAd(String message) {
        // The toast appears only when an ad can be shown at once; the load fallback shows the ad
        // later without the message.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            interstitialAd.show();
        } else {
            loadInterstitialAd(true);
        }
    }

    public void showBackPressAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Puts the ad layout into the frame with this id in the dialog.
     */
    public void showNativeAd(int frameId, int layoutId, Dialog dialog) {
        FrameLayout frame = (FrameLayout) dialog.findViewById(frameId);
        // Clearing the frame first keeps a single ad layout in it however often this runs for the
        // same dialog.
        frame.removeAllViews();
        getLayoutInflater().inflate(layoutId, frame);
    }
}
