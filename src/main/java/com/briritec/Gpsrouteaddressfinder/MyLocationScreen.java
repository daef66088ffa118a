/*
 * Finds the device's current street address and lets the user share it. onCreate builds the screen
 * and loads a banner ad and an interstitial ad from one shared AdRequest. It reads "lat" and
 * "long" from the launching intent. With GPS on, AddressLookupTask reverse-geocodes that point off
 * the main thread, showing a progress dialog meanwhile, then fills the text view and the static
 * addressText; with GPS off it only shows a notice. The share button sends either that address or
 * a map link built from the same coordinates, and onDestroy cancels the lookup and releases the
 * dialog and ads.
 */
package com.briritec.Gpsrouteaddressfinder;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.maps.model.LatLng;
import com.briritec.Gpsrouteaddressfinder.util.GpsUtils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class MyLocationScreen extends Activity {
	TextView addressView;
	/**
	 * Set only in onPostExecute, from each returned address's own coordinates, so after the loop
	 * it holds the last result's point.
	 */
	public static  LatLng currentLocation;
	/**
	 * The point taken from the intent extras; both the geocoder lookup and the shared map link use
	 * it.
	 */
	LatLng location;
	private  ProgressDialog progressDialog;
	AdView adView;
	AdRequest adRequest;
	
	/**
	 * Static, but emptied in onCreate, so each screen shares only its own lookup's address. The
	 * share button reads it, and it stays empty until a lookup succeeds.
	 */
	public static StringBuilder addressText = new StringBuilder();
	/**
	 * Kept so onDestroy can cancel it; it stays null when GPS was off at creation.
	 */
	private AsyncTask<LatLng, Void, List<Address>> lookupTask;
	 private InterstitialAd interstitialAd = null; 
	 Button shareButton;
	 String shareText;
	 String city;
	 String state;
	/**
	 * Must run after adRequest is built in onCreate, since loadAd takes that field. The listener
	 * shows the ad as soon as it loads, so the interstitial appears without any user action.
	 */
	public void loadInterstitialAd() {
	     
	    this.interstitialAd = new InterstitialAd(this);
	    interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));
	    interstitialAd.loadAd(adRequest);
	    interstitialAd.setAdListener(new ActivityAdListener(this){
	    	
	    	 @Override
	    	    public void onAdLoaded() {
	    	        super.onAdLoaded();
	    	        showInterstitialAd();  
	    	    }

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
			}
	    	
	    });
	    

}
	
	 
	    /**
	     * Does nothing unless the field is set and the ad is loaded. onPause and onDestroy null
	     * the field, so a load that finishes after the screen leaves the foreground is not shown.
	     * Any exception from show is swallowed.
	     */
	    public void showInterstitialAd() {
	        try {
	        if (interstitialAd != null && interstitialAd.isLoaded()) {
	            interstitialAd.show();
	        }
	        } catch (Exception e) {}
	    }
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.mylocationscreen);
		addressText = new StringBuilder();
		addressView = (TextView) findViewById(R.id.showaddress);
		shareButton = (Button) findViewById(R.id.sharemysoul);
		adView = new AdView(this);
		adView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
		adView.setAdSize(AdSize.BANNER);
		adView.setAdListener(new ActivityAdListener(this));
		LinearLayout layout=(LinearLayout)findViewById(R.id.rootViewGroup);
		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		layout.addView(adView, params);
		
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
		adRequestBuilder.addTestDevice("DD93D51D38861811E38FA219388CD49A");
		adRequestBuilder.addTestDevice("FA222733B014AA327DD9FD3BDBB4A781");
		adRequestBuilder.addTestDevice("65A21F742F9DA4BF8AA71F937DA1E444");
		adRequestBuilder.addTestDevice("4F8610AF75D84ABDD1FA8D7E168B6CAC");     
		adRequestBuilder.addTestDevice("B74376177E39B87DE1B465FA46109880");    
		adRequestBuilder.addTestDevice("0ABF358152A3DD9C46386E1C82545D6D");    
		adRequestBuilder.addTestDevice("515E6FEC14E9C3431ACFEE0276A3FD1A");    
		adRequestBuilder.addTestDevice("96B966CFFC0F46178770AB286336481A");    
		
		// This one request serves both ads: the banner just below and the interstitial through
		// loadInterstitialAd.
		adRequest = adRequestBuilder.build();
				adView.loadAd(adRequest) ;    
		
		loadInterstitialAd();
		shareButton.setBackgroundResource(R.drawable.shareddress);
		
		if (GpsUtils.isGpsEnabled(this) == true) {
			
			
			 
                    // Missing extras default to 0, so a launch without them looks up the point (0,
                    // 0).
                    double lat = getIntent().getDoubleExtra("lat", 0);
            		double lng =getIntent().getDoubleExtra("long", 0);
			
			
			location = new LatLng(lat, lng);

			// With GPS off, the else branch sets location from the same extras for the share button.
			lookupTask = new AddressLookupTask().execute(location);
			

		} else {
			location = new LatLng(getIntent().getDoubleExtra("lat", 0), getIntent().getDoubleExtra("long", 0));

			addressView
					.setText(Html
							.fromHtml("<br><br><br><h3>Gps is turned off, Kindly turn on Gps to fetch current location..."));
			Toast.makeText(getApplicationContext(),
					"Please turn on Gps", Toast.LENGTH_SHORT).show();
		}

		shareButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try
				{
				// GPS is checked again on every tap, so turning it off after the lookup blocks
				// sharing and shows a toast instead.
				if (GpsUtils.isGpsEnabled(MyLocationScreen.this) == true) {
					
					// Without an address from this screen's lookup, the map link is shared.
					if (GpsUtils.shouldShareAddress(MyLocationScreen.this) == true && addressText.length() > 0) {
						
						shareText = "Here is my Current Location Save it ==>>\n"+addressText.toString();
					}
					else
					shareText = "Here is my Current Location Save it ==>>http://maps.google.com/maps?q="+location.latitude+ ","+ location.longitude+"&iwloc=A";

					// The chooser gets the message as plain text. For example, location (51.5,
					// -0.12) with no address gives "...maps?q=51.5,-0.12&iwloc=A".
					Intent intent = new Intent (Intent.ACTION_SEND);
					intent.setType("text/plain");
					intent.putExtra(Intent.EXTRA_TEXT, shareText);
					intent.putExtra(Intent.EXTRA_TITLE, getResources().getString(R.string.app_name));
					startActivity(Intent.createChooser(intent,
			                "Share Current Location Address"));
				}
				else
					Toast.makeText(getApplicationContext(),
							"Please turn on Gps to Share your address", Toast.LENGTH_SHORT).show();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without inflating anything, so the menu has no items.
		return true;
	}
	 
	 @Override
	  protected void onDestroy() {
		 super.onDestroy();
	     // Destroy the AdView.
		 interstitialAd = null;
		 // A lookup still running would update this screen's views after it is gone.
		 if (lookupTask != null) { lookupTask.cancel(true); }
		 // Dismissed here so the dialog does not outlive the window of a destroyed screen.
		 if (progressDialog != null) { progressDialog.dismiss(); }
		
	    if (this.adView != null) { this.adView.destroy(); }
	  }
	 
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		return super.onOptionsItemSelected(item);

	}
	
	 @Override
	  protected void onPause() {
		 super.onPause();
	    // Pause the AdView.
		 interstitialAd = null;
	    if (this.adView != null) { this.adView.pause(); }
	  }
	
	 @Override
	  protected void onResume() {
	    super.onResume();

	    // Resume the AdView.
	    if (this.adView != null) { this.adView.resume(); }
	  }

	/**
	 * getFromLocation runs on a background thread. onPreExecute and onPostExecute run on the UI
	 * thread, which is why only they touch the dialog and views.
	 */
	private class AddressLookupTask extends AsyncTask<LatLng, Void, List<Address>> {
		@Override
		protected List<Address> doInBackground(final LatLng... params) {
			// Asks for at most 3 results. An IOException, for example with no network, leaves the
			// result null.
			Geocoder geoCoder = new Geocoder(getBaseContext(),
					Locale.getDefault());
			List<Address> address = null;
			try {
				address = geoCoder.getFromLocation(
						params[0].latitude,
						params[0].longitude,
						3);

			} catch (IOException e1) {
				e1.printStackTrace();
			}
			return address;

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The last argument makes the dialog non-cancelable, so it stays until onPostExecute
			// cancels it or onDestroy dismisses it.
			progressDialog = ProgressDialog.show(MyLocationScreen.this, "", "Loading..", false, false);

		}

		@Override
		protected void onPostExecute(List<Address> addresses) {
			if(progressDialog!=null)
				progressDialog.cancel();
			// Both null and an empty list show the failure message, and addressText keeps its
			// value from onCreate.
			if (addresses == null || addresses.size() == 0) {
				addressView
						.setText(Html.fromHtml("<br><br><br><h3>Unable to Locate your <b>Current Address</b>, Please Check <b>Internet</b>, and try again...</h3>"));

			}
			try{
			// The text, city and state are all read from the first result. Only currentLocation
			// follows entry i.
			for (int i = 0; i < addresses.size(); i++) {
				// Get the current address from the location
				Address address = addresses.get(i);
				addressText = new StringBuilder();
				currentLocation = new LatLng(address.getLatitude(),
						address.getLongitude());

				// The max index is inclusive, hence <=. With index 1, two lines are appended, each
				// ending in a newline. With -1 (no lines), nothing is appended.
				for (int v = 0; v <= addresses.get(
						0).getMaxAddressLineIndex(); v++) {
					MyLocationScreen.addressText
							.append(addresses.get(0).getAddressLine(v))
							.append("\n");
				}
				// city and state are kept in fields as well as being shown in the text view.
				city = addresses
						.get(0).getLocality();
				Double lat = addresses
						.get(0).getLatitude();
				Double lon = addresses
						.get(0).getLongitude();
				state = addresses
						.get(0).getAdminArea();
				String country = addresses
						.get(0).getCountryName();
				
				// showing location in textview
				addressView.setText(Html.fromHtml("<b>Latitude :</b>"+ lat +"<b>Longitude : </b>"+ lon + "<br><br><b>Current Address :</b><br>" +MyLocationScreen.addressText.toString()  
						+  "<br><br><b>Current City : </b>"+ city+ "<br><br><b>Current State : </b>"+ state + "<br><br><b>Current Country : </b>"+ country+ "<br><br><br>" ));
												
				
							}
			}catch(Exception e)
			{
				e.printStackTrace();
			}
			
			 
		}

	}

}
