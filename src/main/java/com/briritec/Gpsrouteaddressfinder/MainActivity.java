/*
 * Runs the main map screen. It starts the SKMaps library and a position provider, saves places
 * picked by long press or by geocoded search through DatabaseHandler, and routes by car from the
 * current position to the place that dbHelper.getLocation(1) returns. onRouteCalculationCompleted
 * fills static fields of Directions. The bottom advice bar, the instruction dialog and
 * RouteInstructionAdapter then read those fields at the shared static currentAdviceIndex. Calls
 * run in order: onCreate wires views and listeners, onSurfaceCreated stores the surface and calls
 * calculateRoute, and then the routing callbacks arrive. Edits to saved places rerun
 * refreshLocationList and calculateRoute.
 */
package com.briritec.Gpsrouteaddressfinder;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.google.android.gms.maps.model.LatLng;
import com.skobbler.ngx.SKCoordinate;
import com.skobbler.ngx.SKMaps;
import com.skobbler.ngx.SKMapsInitSettings;
import com.skobbler.ngx.SKMapsInitializationListener;
import com.skobbler.ngx.map.SKAnimationSettings;
import com.skobbler.ngx.map.SKAnnotation;
import com.skobbler.ngx.map.SKAnnotationView;
import com.skobbler.ngx.map.SKCoordinateRegion;
import com.skobbler.ngx.map.SKElevationListener;
import com.skobbler.ngx.map.SKMapCustomPOI;
import com.skobbler.ngx.map.SKMapPOI;
import com.skobbler.ngx.map.SKMapSettings;
import com.skobbler.ngx.map.SKMapSurfaceView;
import com.skobbler.ngx.map.SKMapViewHolder;
import com.skobbler.ngx.map.SKMapViewStyle;
import com.skobbler.ngx.map.SKPOICluster;
import com.skobbler.ngx.map.SKScreenPoint;
import com.skobbler.ngx.map.maplistener.SKAnnotationListener;
import com.skobbler.ngx.map.maplistener.SKCompassListener;
import com.skobbler.ngx.map.maplistener.SKCurrentPositionSelectedListener;
import com.skobbler.ngx.map.maplistener.SKDebugListener;
import com.skobbler.ngx.map.maplistener.SKGLInitializationListener;
import com.skobbler.ngx.map.maplistener.SKMapInternationalisationListener;
import com.skobbler.ngx.map.maplistener.SKMapRegionChangedListener;
import com.skobbler.ngx.map.maplistener.SKMapScreenshotListener;
import com.skobbler.ngx.map.maplistener.SKMapSurfaceCreatedListener;
import com.skobbler.ngx.map.maplistener.SKMapTapListener;
import com.skobbler.ngx.map.maplistener.SKObjectSelectedListener;
import com.skobbler.ngx.map.maplistener.SKPOIListener;
import com.skobbler.ngx.map.maplistener.SKPanListener;
import com.skobbler.ngx.map.maplistener.SKViewModeChangedListener;
import com.skobbler.ngx.map.maplistener.SKZoomListener;
import com.skobbler.ngx.positioner.SKCurrentPositionListener;
import com.skobbler.ngx.positioner.SKCurrentPositionProvider;
import com.skobbler.ngx.positioner.SKPosition;
import com.skobbler.ngx.positioner.SKPositionerManager;
import com.skobbler.ngx.reversegeocode.SKReverseGeocoderManager;
import com.skobbler.ngx.routing.SKRouteInfo;
import com.skobbler.ngx.routing.SKRouteJsonAnswer;
import com.skobbler.ngx.routing.SKRouteListener;
import com.skobbler.ngx.routing.SKRouteManager;
import com.skobbler.ngx.routing.SKRouteSettings;
import com.skobbler.ngx.search.SKSearchResult;
import com.skobbler.ngx.util.SKDistanceUnitType;
import com.skobbler.ngx.util.SKLogging;
import com.briritec.Gpsrouteaddressfinder.application.DemoApplication;

import maps.PlaceMarker;
import maps.PlaceMarkerOptions;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import common.AdBaseActivity;
import common.AdSettings;
import common.Directions;
import common.SavedLocation;

import helpers.PausableHelper;

import utils.ConnectivityUtils;

/**
 * Implements the map, route, position and initialization listeners that registerMapListeners and
 * the provider and route setters hand it. Among those callbacks, only surface creation, long
 * press, position updates, library initialization and the two route results do work; the rest are
 * empty.
 */
public class MainActivity extends AdBaseActivity implements SKMapSurfaceCreatedListener, SKRouteListener,
        SKCurrentPositionListener, SKMapTapListener, SKMapsInitializationListener, SKAnnotationListener,
        SKMapScreenshotListener, SKCompassListener, SKGLInitializationListener, SKPanListener, SKZoomListener,
        SKMapInternationalisationListener, SKMapRegionChangedListener, SKDebugListener,
        SKCurrentPositionSelectedListener, SKObjectSelectedListener, SKPOIListener, SKViewModeChangedListener,
        SKElevationListener {
    public static Context appContext;
    /**
     * Static list rebuilt from the database by refreshLocationList and passed to
     * LocationListAdapter, whose items field then refers to this same list.
     */
    public static ArrayList<SavedLocation> locationList = new ArrayList<>();
    public static LocationListAdapter locationAdapter;
    /**
     * Database handle shared by the dialogs and the list adapter. onCreate creates it, and
     * refreshLocationList and the Add buttons replace it with a new handler.
     */
    public static DatabaseHandler dbHelper;
    /**
     * Index into Directions.adviceList of the advice shown in the bottom bar. calculateRoute
     * resets it to 0, Previous and Next move it by one, a tap in the instruction list sets it, and
     * RouteInstructionAdapter highlights the row it names.
     */
    public static int currentAdviceIndex;
    /**
     * Host activity that refreshLocationList uses to open the database and build the list adapter;
     * onCreate sets it.
     */
    public static Activity currentActivity;
    /**
     * Coordinates of the last geocoded search result, set by GeocodeTask just before the add-place
     * dialog opens.
     */
    public static LatLng searchedLatLng;
    /**
     * Saved-location dialog and its list, rebuilt on each showRouteListDialog call.
     * refreshLocationList puts its adapter on routeListView, so the list only exists after that
     * method has run.
     */
    public static Dialog routeDialog;
    public static ListView routeListView;
    public static ImageView setLocationListButton;
    Context context;
    TextView directionsText;
    ImageView previousButton;
    ImageView nextButton;
    /**
     * Screen size in pixels, read in onCreate; screenHeight sets the instruction-list scroll
     * offset and the row padding.
     */
    int screenHeight;
    int screenWidth;
    /**
     * Bottom bar holding the advice text and arrows. It stays hidden until a route is computed and
     * is hidden again when calculateRoute finds no selected location.
     */
    RelativeLayout bottomRouteLayout;
    Button standardButton;
    Button satelliteButton;
    Button trafficButton;
    ImageButton clearSearchButton;
    ImageView shareLocationButton;
    EditText searchEditText;
    PausableHelper helper;
    Animation rightInAnimation;
    Animation leftInAnimation;
    /**
     * Made visible only when calculateRoute finds no selected location; tapping it opens the route
     * help.
     */
    Button drawRouteButton;
    /**
     * Single wait dialog shared by onCreate, calculateRoute, the timer thread and both route
     * callbacks; calculateRoute reuses it while it is still showing.
     */
    ProgressDialog progressDialog;
    /**
     * Counts opens of the saved-location dialog while ads are enabled. The check runs before the
     * increment, so an interstitial is tried on the 1st, 4th and 7th opens (counts 0, 3 and 6).
     */
    int clickCount = 0;
    PlaceMarker pendingLocation = null;
    /**
     * Found in onCreate. mapSurfaceView stays null until onSurfaceCreated, so every method that
     * touches the surface depends on that callback having run.
     */
    private SKMapViewHolder mapViewHolder;
    private SKMapSurfaceView mapSurfaceView;
    /**
     * Read only by onSurfaceCreated; while it is false, the map neither follows the position nor
     * turns with the heading.
     */
    private boolean isFollowingPosition;
    private RelativeLayout startFlagLayout;
    private RelativeLayout endFlagLayout;
    /**
     * Created in onCreate to feed onCurrentPositionUpdate; onDestroy stops its updates.
     */
    private SKCurrentPositionProvider positionProvider;
    private DemoApplication demoApplication;
    /**
     * Endpoints of the last route request. calculateRoute writes them and
     * onRouteCalculationCompleted reads them for the place names and flags.
     */
    SKCoordinate startCoordinate;
    SKCoordinate endCoordinate;
    LatLng defaultStartLatLng;
    LatLng defaultEndLatLng;

    /**
     * Needs mapSurfaceView, so it works only after onSurfaceCreated.
     */
    private void setMapStyle(SKMapViewStyle mapStyle) {
        mapSurfaceView.getMapSettings().setMapStyle(mapStyle);
    }

    /**
     * Points the holder's fifteen map listeners at this activity, setting again the
     * surface-created listener that onCreate set just before.
     */
    private void registerMapListeners() {
        mapViewHolder.setMapSurfaceCreatedListener(this);
        mapViewHolder.setMapAnnotationListener(this);
        mapViewHolder.setMapScreenshotListener(this);
        mapViewHolder.setMapTapListener(this);
        mapViewHolder.setCompassListener(this);
        mapViewHolder.setGLInitializationListener(this);
        mapViewHolder.setPanListener(this);
        mapViewHolder.setZoomListener(this);
        mapViewHolder.setInternationalisationListener(this);
        mapViewHolder.setMapRegionChangedListener(this);
        mapViewHolder.setDebugListener(this);
        mapViewHolder.setCurrentPositionSelectedListener(this);
        mapViewHolder.setObjectSelectedListener(this);
        mapViewHolder.setPoiListener(this);
        mapViewHolder.setViewModeChangedListener(this);
    }

    /**
     * Turns on rotation, zooming and panning, each with inertia, plus zooming around an anchor.
     * onSurfaceCreated calls it once the surface exists.
     */
    private void enableMapGestures() {
        mapSurfaceView.getMapSettings().setMapRotationEnabled(true);
        mapSurfaceView.getMapSettings().setMapZoomingEnabled(true);
        mapSurfaceView.getMapSettings().setMapPanningEnabled(true);
        mapSurfaceView.getMapSettings().setZoomWithAnchorEnabled(true);
        mapSurfaceView.getMapSettings().setInertiaRotatingEnabled(true);
        mapSurfaceView.getMapSettings().setInertiaZoomingEnabled(true);
        mapSurfaceView.getMapSettings().setInertiaPanningEnabled(true);
    }

    /**
     * Adds no items; returning true still lets the framework show the menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the full instruction dialog from the route data that onRouteCalculationCompleted
     * stored in Directions. It shows the from, to and via texts, the total distance and duration,
     * and then one row per advice through RouteInstructionAdapter. Any exception drops the dialog
     * without a message.
     */
    public void showRouteInstructions() {
        Dialog dialog = null;
        try {
            dialog = new Dialog(context, R.style.InstructionDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.savedaddressdialog);
            if(canShowAds(this)) {
                showNativeAd(R.id.ad_frame,R.layout.unified_ad_image,dialog);
            }
            // Distance arrives in meters; kilometers multiply it by 0.001 and miles by
            // 0.000621371, so 2000 m gives 2 km and 1.24 mi.
            int dist = Directions.routeDistance;
            float km = (float) (dist * 0.001);
            float mi = (float) (dist * 0.000621371);
            float distance = dist;
            ((TextView) dialog.findViewById(R.id.from)).setText(Html.fromHtml("<b>From : </b><i>" + Directions.startName + "</i>"));
            ((TextView) dialog.findViewById(R.id.to)).setText(Html.fromHtml("<b>To : </b><i>" + Directions.endName + "</i>"));
            ((TextView) dialog.findViewById(R.id.Via)).setText(Html.fromHtml("<b>Via : </b><i>" + Directions.viaText + "</i>"));


            float duration = Directions.routeDuration;
            String time = "";
            // Splits seconds into parts: 3725 s gives 3725/3600 = 1 hour, (3725 % 3600)/60 =
            // 125/60 = 2 minutes, and 3725 % 60 = 5 seconds.
            int hours = (int) (duration / 3600);
            int minutes = (int) ((duration % 3600) / 60);
            int seconds = (int) (duration % 60);
            String preTime = "<b>Duration : ";
            String postTime = "</b> Sec";
            // Prints only the parts needed: seconds alone under 60 s, minutes and seconds under an
            // hour, and otherwise hours, minutes and seconds.
            if (duration < 60) {
                time = preTime + seconds + postTime;
            } else if (duration < 3600) {
                time = preTime + minutes + "</b> Mins <b>"+seconds + postTime;
            }else {
                time = preTime + hours + "</b> Hour <b>"+minutes + "</b> Mins <b>"+seconds + postTime;
            }
            String units = "";
            TextView distanceText = (TextView) dialog.findViewById(R.id.distance);
            distanceText.setText("Hello");
            // Below 500 m the value stays in meters, so 420 prints "420 Meters". From 500 m up it
            // shows miles with kilometers in brackets, to at most two decimals, so 2000 prints
            // "1.24 Mi ( 2 Km )".
            if(distance<500) {
                units = ("<b>Distance : "+new DecimalFormat("##.##").format(distance)+"</b> Meters" );
            }else{
                units = (" <b>Distance : "+new DecimalFormat("##.##").format(mi)+"</b> Mi ( <b>"+new DecimalFormat("##.##").format(km) + "</b> Km )");
            }
            distanceText.setText(Html.fromHtml(units));
            ((TextView) dialog.findViewById(R.id.duration)).setText(Html.fromHtml(time));
            ListView routeList = (ListView) dialog.findViewById(R.id.listroute);
            ImageView closeImage = (ImageView) dialog.findViewById(R.id.closeimg);
            routeList.setAdapter(new RouteInstructionAdapter());
            // Scrolls so the current advice row sits a tenth of the screen height below the top,
            // for example 192 px on a 1920 px screen.
            routeList.setSelectionFromTop(currentAdviceIndex, screenHeight / 10);
            final Dialog finalDialog = dialog;
            // Picking a row makes it the current advice, refreshes the bar, moves the map there
            // and closes the dialog.
            routeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    currentAdviceIndex = position;
                    showCurrentAdvice();
                    moveToCurrentAdvice();
                    finalDialog.dismiss();
                }
            });

            closeImage.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    finalDialog.dismiss();
                }
            });
            dialog.show();
        } catch (Exception ignore) {
        }
    }

    /**
     * Offers to open the system location settings; No just closes the dialog.
     */
    public void showGpsSettingsDialog(final String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Setting Dialog Title
        builder.setIcon(com.skobbler.ngx.R.drawable.ic_launcher);
        builder.setTitle(title);
        // Setting Dialog Message
        builder.setMessage(message);
        builder.setNeutralButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        // Yes starts the location source settings in a new task and closes the dialog; a failure
        // to start is printed.
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    dialog.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        builder.show();
    }

    /**
     * Renders the advice at currentAdviceIndex into the bottom bar with the same meter, mile and
     * time rules as showRouteInstructions, then sets the arrow buttons. An index outside
     * adviceList throws, the exception is printed, and the bar keeps its old text.
     */
    public void showCurrentAdvice() {
        try {
            rightInAnimation = AnimationUtils.loadAnimation(this, R.anim.rightin);
            leftInAnimation = AnimationUtils.loadAnimation(this, R.anim.leftin);

            int dist = Directions.adviceList.get(currentAdviceIndex).getDistanceToAdvice();
            float km = (float) (dist * 0.001);
            float mi = (float) (dist * 0.000621371);
            float distance = dist;
            float time = Directions.adviceList.get(currentAdviceIndex).getTimeToAdvice();
            String units = "";
            if (distance < 500) {
                units = ("<br> <b>Distance : " + new DecimalFormat("##.##").format(distance) + "</b> Meters </br> ");
            } else {
                units = ("<br> <b>Distance : " + new DecimalFormat("##.##").format(mi) + "</b> Mi ( <b>" + new DecimalFormat("##.##").format(km) + "</b> Km ) </br>");
            }
            String modifiedTime = "";
            int hours = (int) (time / 3600);
            int minutes = (int) ((time % 3600) / 60);
            int seconds = (int) (time % 60);
            String preTime = "<br><b>Duration : ";
            String postTime = "</b> Sec</br>";
            if (time < 60) {
                modifiedTime = (preTime + seconds + postTime);
            } else if (time < 3600) {
                modifiedTime = (preTime + minutes + "</b> Mins <b>" + seconds + postTime);
            } else {
                modifiedTime = (preTime + hours + "</b> Hour <b>" + minutes + "</b> Mins <b>" + seconds + postTime);
            }
            // The shown number is one above the index, so index 0 reads "1.".
            String displayText = "<b>" + (currentAdviceIndex + 1) + ".</b> " + Directions.adviceList.get(currentAdviceIndex).getAdviceInstruction() + units + modifiedTime;
            directionsText.setText(Html.fromHtml(displayText));
            // At the first advice, Previous shows the start icon and is disabled. At the last,
            // Next shows the end icon and is disabled. A one-step route disables both.
            if (currentAdviceIndex == 0) {
                previousButton.setImageResource(R.drawable.start);
                previousButton.setEnabled(false);

            } else {
                previousButton.setImageResource(R.drawable.previousbuttonselect);
                previousButton.setEnabled(true);
            }
            if (currentAdviceIndex == Directions.adviceList.size() - 1) {
                nextButton.setImageResource(R.drawable.end);
                nextButton.setEnabled(false);
            } else {
                nextButton.setImageResource(R.drawable.nextbuttonselect);
                nextButton.setEnabled(true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the current route, all annotations and the route cache. It then either requests a new
     * route, or, when getLocation(1) finds nothing, shows the draw-route button and hides the bar.
     * The result comes back through onRouteCalculationCompleted or onRouteCalculationFailed.
     * Before onSurfaceCreated, removing the annotations throws and the outer catch skips straight
     * to the timer.
     */
    public void calculateRoute() {
        try {
            // Reset first, so the coming route's advice list is read from its first step.
            currentAdviceIndex = 0;
            SKRouteManager.getInstance().clearCurrentRoute();
            mapSurfaceView.deleteAllAnnotationsAndCustomPOIs();
            clearRouteCache();
            if (MainActivity.dbHelper.getLocation(1) != null) {
                drawRouteButton.setVisibility(View.GONE);
                // Reuses the wait dialog when it is already showing, so a recalculation during
                // loading changes its message instead of stacking a second dialog.
                if (progressDialog == null || !progressDialog.isShowing()) {
                    progressDialog = ProgressDialog.show(this, "", "Please wait.....Loading Route on Map");
                } else {
                    progressDialog.setMessage("Please wait.....Loading Route on Map");
                }
                // When offline, the wait dialog closes at once, but the request below still runs
                // when a position is known.
                if (!ConnectivityUtils.isInternetAvailable(this)) {
                    if (progressDialog != null || progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }

            } else {
                if (progressDialog != null || progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                drawRouteButton.setVisibility(View.VISIBLE);
                bottomRouteLayout.setVisibility(View.INVISIBLE);
            }
            if ((MainActivity.dbHelper.getLocation(1) != null)) {

                // Without a known position no request is sent, and only the timer closes the wait
                // dialog.
                if (Directions.currentPosition != null) {
                    try {
                        startCoordinate = new SKCoordinate(Directions.currentPosition.getCoordinate().getLatitude(), Directions.currentPosition.getCoordinate().getLongitude());
                        endCoordinate = new SKCoordinate(MainActivity.dbHelper.getLocation(1).getLatitude(), MainActivity.dbHelper.getLocation(1).getLongitude());
                        final SKRouteSettings route = new SKRouteSettings();
                        route.setStartCoordinate(new SKCoordinate(Directions.currentPosition.getCoordinate().getLatitude(), Directions.currentPosition.getCoordinate().getLongitude()));
                        route.setDestinationCoordinate(new SKCoordinate(MainActivity.dbHelper.getLocation(1).getLatitude(), MainActivity.dbHelper.getLocation(1).getLongitude()));
                        // Asks for a single fastest-by-car route.
                        route.setMaximumReturnedRoutes(1);
                        route.setRouteMode(SKRouteSettings.SKRouteMode.CAR_FASTEST);
                        route.setRouteExposed(true);
                        // The listener must be set before the manager's calculateRoute so the
                        // completion or failure callback reaches this activity.
                        SKRouteManager.getInstance().setRouteListener(MainActivity.this);
                        SKRouteManager.getInstance().calculateRoute(route);

                    } catch (Exception e) {
                    }


                }

            }
        } catch (Exception e) {
        }
        // Background timer: after 10 seconds it closes the wait dialog on the UI thread, so the
        // dialog does not stay up when neither route callback arrives.
        new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(10000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                MainActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            if (progressDialog != null || progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Looks up the place at a coordinate through the library's reverse geocoder and returns that
     * result directly.
     */
    public SKSearchResult reverseGeocode(SKCoordinate coordinate) {
        return SKReverseGeocoderManager.getInstance().reverseGeocodePosition(coordinate);
    }

    /**
     * Help opened by the draw-route button, which calculateRoute shows only when no location is
     * selected; the header is underlined across its whole length.
     */
    public void showRouteHelpDialog() {
        final Dialog dialog = new Dialog(this, R.style.dialoganim);
        dialog.setContentView(R.layout.infodialog);

        dialog.setCancelable(true);
        EditText title = (EditText) dialog.findViewById(R.id.addtitle);
        Button button = (Button) dialog.findViewById(R.id.okbut);
        TextView header = (TextView) dialog.findViewById(R.id.textid);
        String text = "How to draw route map?";
        SpannableString spanstr = new SpannableString(text);
        spanstr.setSpan(new UnderlineSpan(), 0, spanstr.length(), 0);
        header.setText(spanstr);
        TextView infoText = (TextView) dialog.findViewById(R.id.infotext);
        infoText.setText("Make long press on the map to add location or search location in search bar on the top of the Screen." +
                "Then press 'Activate now' button to get route on the map.");
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Add-place dialog for a geocoded search result, prefilled with the found address. Add stores
     * the place with status 0. Activate resets all statuses, stores the place with status 1,
     * refreshes the list and recalculates the route.
     */
    public void showAddPlaceDialog(LatLng latLng, String address) {
        final Dialog dialog = new Dialog(this, R.style.dialoganim);
        dialog.setContentView(R.layout.locationdialog);
        dialog.setTitle("Add Places");
        dialog.setCancelable(true);
        EditText title = (EditText) dialog.findViewById(R.id.addtitle);
        TextView latitude = (TextView) dialog.findViewById(R.id.addlat);
        TextView longitude = (TextView) dialog.findViewById(R.id.addlong);
        latitude.setText("Latitude  : " + latLng.latitude);
        longitude.setText("Longitude : " + latLng.longitude);
        title.setText(address);
        Button add = (Button) dialog.findViewById(R.id.add);
        Button activate = (Button) dialog.findViewById(R.id.addactivate);
        final ImageView closeImage = (ImageView) dialog.findViewById(R.id.close);
        add.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // Add opens a new handler into the static dbHelper before inserting.
                    dbHelper = new DatabaseHandler(MainActivity.this);
                    String name = title.getText().toString();
                    dialog.dismiss();
                    dbHelper.addLocation(new SavedLocation(name, latLng.latitude, latLng.longitude, 0));

                    refreshLocationList();
                } catch (Exception e) {
                }
            }
        });
        activate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String name = title.getText().toString();
                dbHelper.resetAllStatuses();
                dbHelper.addLocation(new SavedLocation(name, latLng.latitude, latLng.longitude, 1));

                refreshLocationList();
                calculateRoute();
                dialog.dismiss();
            }
        });
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Builds the saved-location dialog and stores it in routeDialog without showing it; callers
     * show it. Each call creates a new dialog and list and refills the list through
     * refreshLocationList. Row taps do nothing; rows act only through their own buttons.
     */
    public void showRouteListDialog() {

        try {
            routeDialog = new Dialog(this, R.style.InstructionDialog);
            routeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            routeDialog.setContentView(R.layout.showroute);
            if(canShowAds(this)) {
                showNativeAd(R.id.ad_frame,R.layout.unified_ad_image,routeDialog);
            }

            try {
                routeListView = (ListView) routeDialog.findViewById(R.id.locationlist);
                routeListView.setItemsCanFocus(false);
                refreshLocationList();
            } catch (Exception e) {
            }
            final ImageView closeImage = (ImageView) routeDialog.findViewById(R.id.closeimg);
            routeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                }
            });
            closeImage.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    routeDialog.dismiss();
                }


            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Centers the map on the current advice's position over 500 ms and zooms smoothly to level 12.
     * An empty or out-of-range list throws, and the exception is printed.
     */
    public void moveToCurrentAdvice() {
        try {
            mapSurfaceView.animateToLocation(Directions.adviceList.get(currentAdviceIndex).getAdvicePosition(), 500);
            mapSurfaceView.setZoomSmooth(12, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onActionZoom() {
    }

    public void onActionPan() {
    }

    @Override
    public void onCompassSelected() {

    }

    /**
     * The progress dialog opened here is closed by the timer or the callbacks of the
     * calculateRoute call made from onSurfaceCreated.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, so the title bar is dropped at this
        // point.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Initializes the library only once. Its map resources and preinstalled maps live under
        // the app's external files directory in SKMaps/, and completion is reported to
        // onLibraryInitialized.
        if (!SKMaps.getInstance().isSKMapsInitialized()) {
            SKLogging.writeLog("Init", "onCreate - SKMaps initialization status=" + SKMaps.getInstance().isSKMapsInitialized(), (byte) 0);
            final SKMapsInitSettings mapsInitSettings = new SKMapsInitSettings();
            mapsInitSettings.setMapResourcesPath(getExternalFilesDir(null).toString() + "/SKMaps/");
            mapsInitSettings.setPreinstalledMapsPath(getExternalFilesDir(null).toString() + "/SKMaps/PreinstalledMaps/");
            SKMaps.getInstance().initializeSKMaps(getApplication(), this, mapsInitSettings);
        }
        setContentView(R.layout.activity_main);

        try {
            progressDialog = ProgressDialog.show(MainActivity.this, "", "Loading Map Please wait....");

            demoApplication = (DemoApplication) getApplication();

            // Asks for updates only from the GPS and network providers the device has; each fix
            // reaches onCurrentPositionUpdate.
            positionProvider = new SKCurrentPositionProvider(this);
            positionProvider.setCurrentPositionListener(this);
            positionProvider.requestLocationUpdates(ConnectivityUtils.hasGpsProvider(this), ConnectivityUtils.hasNetworkProvider(this), false);


            mapViewHolder = (SKMapViewHolder) findViewById(R.id.view_group_map);
            mapViewHolder.setMapSurfaceCreatedListener(this);
            registerMapListeners();

            directionsText = (TextView) findViewById(R.id.displayroute);
            previousButton = (ImageView) findViewById(R.id.previous);
            nextButton = (ImageView) findViewById(R.id.next);
            setLocationListButton = (ImageView) findViewById(R.id.setloclist);
            shareLocationButton = (ImageView) findViewById(R.id.sharemyloc);
            rightInAnimation = AnimationUtils.loadAnimation(this, R.anim.rightin);
            leftInAnimation = AnimationUtils.loadAnimation(this, R.anim.leftin);
            bottomRouteLayout = (RelativeLayout) findViewById(R.id.bottomroutelayout);

            standardButton = (Button) findViewById(R.id.standardButton);
            satelliteButton = (Button) findViewById(R.id.satelliteButton);
            trafficButton = (Button) findViewById(R.id.trafficButton);

            searchEditText = (EditText) findViewById(R.id.search);
            bottomRouteLayout.setVisibility(View.INVISIBLE);


            clearSearchButton = (ImageButton) findViewById(R.id.clearsearchtext);
            drawRouteButton = (Button) findViewById(R.id.drawroute123);
            drawRouteButton.setVisibility(View.GONE);

            // Built at startup so routeListView exists before later list refreshes.
            showRouteListDialog();
            if(canShowAds(this)) {
                showBannerAd(R.id.rootViewGroup);
                loadInterstitialAd(true);
            }
            // Each tap rebuilds and shows the saved-location dialog, then counts the tap for the
            // interstitial rule.
            setLocationListButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {

                        showRouteListDialog();
                        routeDialog.show();

                        // Taps are counted only while AdSettings allows ads.
                        AdSettings adUtils = new AdSettings(MainActivity.this);
                        if (adUtils.shouldShowAds()) {
                            if (clickCount % 3 == 0) {
                                if(canShowAds(MainActivity.this)) {
                                    showInterstitialAd("Loading Please Wait...");
                                }
                            }
                            clickCount++;
                        }


                    } catch (Exception e) {
                    }
                }
            });

            // Shows the clear button only while the search box holds text.
            searchEditText.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    clearSearchButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            clearSearchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Setting null empties the box, which fires the watcher with length 0 and
                    // hides the clear button.
                    searchEditText.setText(null);
                }
            });
            // The keyboard's search action geocodes the typed text off the UI thread when online,
            // or otherwise explains that internet is needed. Returning true consumes the action;
            // other actions return false for default handling.
            searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        try {
                            String location = searchEditText.getText().toString();
                            if (ConnectivityUtils.isInternetAvailable(MainActivity.this)) {
                                new GeocodeTask().execute(location);

                            } else {
                                showNoInternetDialog("No internet Connection", "Internet is required to find places information,please Enable internet Connection and try again");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                    return false;

                }

            });


            // One listener class serves all three buttons and tells them apart by the clicked
            // view.
            standardButton.setOnClickListener(new MapStyleClickListener());
            satelliteButton.setOnClickListener(new MapStyleClickListener());
            trafficButton.setOnClickListener(new MapStyleClickListener());
            // Static references used by refreshLocationList and the adapters; they point at the
            // newest instance of this activity.
            appContext = this;
            context = this;
            currentActivity = this;
            dbHelper = new DatabaseHandler(this);

            defaultStartLatLng = new LatLng(13.0685875, 80.2582827);
            defaultEndLatLng = new LatLng(13.064704, 80.266145);
            // The pixel size is read once here and later used by the instruction list layout.
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            screenWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels;


            drawRouteButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    showRouteHelpDialog();
                }
            });

            // Opens MyLocationScreen with lat and long extras only when a position is known;
            // otherwise it starts without them.
            shareLocationButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent intent = new Intent(MainActivity.this, MyLocationScreen.class);
                    if (Directions.currentPosition != null) {
                        intent.putExtra("lat", Directions.currentPosition.getCoordinate().getLatitude());
                        intent.putExtra("long", Directions.currentPosition.getCoordinate().getLongitude());
                    }
                    startActivity(intent);
                }
            });
            previousButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    try {
                        // Stop at the first advice; a new route resets the index to 0 while the
                        // old bar may still have Previous enabled.
                        if (currentAdviceIndex <= 0) {
                            return;
                        } else {
                            try {
                                currentAdviceIndex--;
                                bottomRouteLayout.startAnimation(rightInAnimation);
                                showCurrentAdvice();
                                moveToCurrentAdvice();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                    }

                }
            });
            // Stops at the last advice. With an empty list the bound is -1, so index 0 already
            // returns.
            nextButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        if (currentAdviceIndex >= Directions.adviceList.size() - 1) {
                            return;
                        } else {
                            try {
                                currentAdviceIndex++;
                                bottomRouteLayout.startAnimation(leftInAnimation);
                                showCurrentAdvice();
                                moveToCurrentAdvice();
                            } catch (Exception e) {
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            });
            // Tapping the advice text opens the full instruction list.
            directionsText.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        showRouteInstructions();
                    } catch (Exception e) {
                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finishes a route request. It closes the wait dialog, names both ends by reverse geocoding
     * and stores distance and estimated time in Directions. It then places start and end flags,
     * makes the route current, zooms to it, loads its advice list and shows the first step. Any
     * exception is printed and the remaining steps are skipped.
     */
    @Override
    public void onRouteCalculationCompleted(SKRouteInfo route) {
        try {
            if (progressDialog != null || progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // startCoordinate and endCoordinate were set in calculateRoute just before the
            // request, so the names match the computed route.
            SKSearchResult startLocation = reverseGeocode(startCoordinate);
            SKSearchResult endLocation = reverseGeocode(endCoordinate);
            Directions.startName = startLocation.getName();
            Directions.endName = endLocation.getName();
            Directions.routeDistance = route.getDistance();
            Directions.routeDuration = route.getEstimatedTime();

            // Start flag: an image view set as the view of the annotation at the request's start
            // coordinate.
            final SKAnnotation startAnnotation = new SKAnnotation(13);
            startAnnotation.setLocation(startCoordinate);
            startAnnotation.setAnnotationType(R.drawable.arrow_right);
            startAnnotation.setMinimumZoomLevel(5);
            final SKAnnotationView startAnnotationView = new SKAnnotationView();
            final ImageView startView = new ImageView(MainActivity.this);
            startView.setImageResource(R.drawable.startflaga);
            ImageView endView = new ImageView(MainActivity.this);
            endView.setImageResource(R.drawable.endflagb);
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            startFlagLayout = (RelativeLayout) layoutInflater.inflate(R.layout.flag_start, null, false);
            startAnnotationView.setView(startView);
            startAnnotation.setAnnotationView(startAnnotationView);
            mapSurfaceView.addAnnotation(startAnnotation, SKAnimationSettings.ANIMATION_NONE);

            // End flag at the destination, built the same way with its own annotation id.
            final SKAnnotation endAnnotation = new SKAnnotation(15);
            endAnnotation.setLocation(endCoordinate);

            endAnnotation.setMinimumZoomLevel(5);
            final SKAnnotationView endAnnotationView = new SKAnnotationView();
            endFlagLayout = (RelativeLayout) layoutInflater.inflate(R.layout.flag_end, null, false);
            endAnnotationView.setView(endView);
            endAnnotation.setAnnotationView(endAnnotationView);
            mapSurfaceView.addAnnotation(endAnnotation, SKAnimationSettings.ANIMATION_NONE);

            // Make this route current, so zoomToRoute and the advice lookup by its id refer to it.
            SKRouteManager.getInstance().setCurrentRouteByUniqueId(route.getRouteID());
            SKRouteManager.getInstance().zoomToRoute(1.0F, 1.0F, 8, 8, 8, 8, 0);
            // The advice list is replaced before showCurrentAdvice reads it at index 0;
            // calculateRoute reset currentAdviceIndex to 0 before the request.
            Directions.adviceList = SKRouteManager.getInstance().
                    getAdviceListForRouteByUniqueId(route.getRouteID(), SKDistanceUnitType.DISTANCE_UNIT_KILOMETER_METERS);
            // The bar appears only once the advice list is in place, because showCurrentAdvice
            // reads it next.
            bottomRouteLayout.setVisibility(View.VISIBLE);
            showCurrentAdvice();

            try {
                // The via line joins the route summary with commas, so {"A", "B"} gives "A,B". A
                // failure here only leaves the previous via text, which only showRouteInstructions
                // reads.
                String[] routeSummary = route.getRouteSummary();
                Directions.viaText = TextUtils.join(",", routeSummary);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAllRoutesCompleted() {

    }

    /**
     * Pauses the map view along with the activity, and the helper when one exists.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            mapViewHolder.onPause();
            if (helper != null) {
                helper.pause();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            mapViewHolder.onResume();
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onDoubleTap(SKScreenPoint pointOnMap) {
    }

    @Override
    public void onSingleTap(SKScreenPoint pointOnMap) {
    }

    /**
     * Converts the long-pressed screen point to a coordinate and opens an add-place dialog like
     * showAddPlaceDialog, but without a prefilled title. Add stores status 0; Activate resets all
     * statuses, stores status 1 and recalculates the route.
     */
    @Override
    public void onLongPress(SKScreenPoint pointOnMap) {
        // Converted before the dialog is built, so both button handlers capture the same
        // coordinate.
        final SKCoordinate coordinate = mapSurfaceView.pointToCoordinate(pointOnMap);
        try {


            final Dialog dialog = new Dialog(this, R.style.dialoganim);
            dialog.setContentView(R.layout.locationdialog);
            dialog.setTitle("Add Places");
            dialog.setCancelable(true);
            EditText title = (EditText) dialog.findViewById(R.id.addtitle);
            TextView latitude = (TextView) dialog.findViewById(R.id.addlat);
            TextView longitude = (TextView) dialog.findViewById(R.id.addlong);
            latitude.setText("Latitude  : " + coordinate.getLatitude());
            longitude.setText("Longitude : " + coordinate.getLongitude());
            Button add = (Button) dialog.findViewById(R.id.add);
            ImageView closeImage = (ImageView) dialog.findViewById(R.id.close);
            Button activate = (Button) dialog.findViewById(R.id.addactivate);
            add.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dbHelper = new DatabaseHandler(MainActivity.this);
                    String name = title.getText().toString();
                    dialog.dismiss();
                    dbHelper.addLocation(
                            new SavedLocation(name, coordinate.getLatitude(), coordinate.getLongitude(), 0));

                    refreshLocationList();
                }
            });
            activate.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    String name = title.getText().toString();
                    dbHelper.resetAllStatuses();
                    dbHelper.addLocation(
                            new SavedLocation(name, coordinate.getLatitude(), coordinate.getLongitude(), 1));

                    refreshLocationList();
                    calculateRoute();
                    dialog.dismiss();
                }
            });
            closeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();

        } catch (Exception e) {
        }

    }

    @Override
    public void onInternationalisationCalled(int result) {
    }

    /**
     * Tries the back-press ad first, then the default handling finishes the activity.
     */
    @Override
    public void onBackPressed() {
        if(canShowAds(this)) {
            showBackPressAd();
        }
        super.onBackPressed();
    }

    /**
     * mapSurfaceView is only set here, so route drawing and style changes work after this
     * callback. The first route request happens here rather than in onCreate because
     * calculateRoute removes annotations from this surface.
     */
    @Override
    public void onSurfaceCreated(SKMapViewHolder mapHolder) {
        // Hides the chess_board_background view once the map surface exists.
        findViewById(R.id.chess_board_background).setVisibility(View.GONE);
        mapSurfaceView = mapHolder.getMapSurfaceView();
        enableMapGestures();

        // While isFollowingPosition is false, the camera stays put as the position changes and
        // ignores the heading.
        if (!isFollowingPosition) {
            mapSurfaceView.getMapSettings().setFollowPositions(false);
            mapSurfaceView.getMapSettings().setHeadingMode(SKMapSettings.SKHeadingMode.NONE);
        }

        SKPositionerManager positionerManager = SKPositionerManager.getInstance();
        // Replays the last known fix into the positioner so that centering has a position to use.
        if (Directions.currentPosition != null) {
            positionerManager.reportNewGPSPosition(Directions.currentPosition);

        }
        //navigate to current location
        if (mapSurfaceView != null && Directions.currentPosition != null) {
            mapSurfaceView.centerOnCurrentPosition(10f, false, 500);
        }

        // The missing-internet and disabled-GPS checks are independent, so both dialogs may open.
        if (!ConnectivityUtils.isInternetAvailable(this)) {
            showNoInternetDialog("No internet Connection", "Internet is required to get route information,please Enable internet Connection and try again");
        }
        if (!ConnectivityUtils.isGpsEnabled(this)) {
            showGpsSettingsDialog("Gps Settings Disabled", "Enable gps Location Settings to find route on map");
        }
        try {
            calculateRoute();
        } catch (Exception e) {
        }

    }

    /**
     * Stores the fix in Directions.currentPosition, where calculateRoute takes its route start and
     * the share button reads it, then passes the fix to the positioner.
     */
    @Override
    public void onCurrentPositionUpdate(SKPosition currentPosition) {
        Directions.currentPosition = currentPosition;
        SKPositionerManager positionerManager = SKPositionerManager.getInstance();
        positionerManager.reportNewGPSPosition(Directions.currentPosition);

    }

    /**
     * Records the resource path and the map creator file path beneath it in the application. A
     * resource path ending in SKMaps/ gives SKMaps/MapCreator/mapcreatorFile.json, and
     * MapStyleClickListener later builds its style folders from the same path.
     */
    @Override
    public void onLibraryInitialized(boolean success) {
        final DemoApplication demoApplication = (DemoApplication) getApplication();
        demoApplication.setMapCreatorFilePath(
                SKMaps.getInstance().getMapInitSettings().getMapResourcesPath() + "MapCreator/mapcreatorFile.json");
        demoApplication.setMapResourcesPath(SKMaps.getInstance().getMapInitSettings().getMapResourcesPath());
    }

    @Override
    public void onLibraryAlreadyInitialized() {

    }

    @Override
    public void onMapPOISelected(SKMapPOI mapPOI) {

    }

    @Override
    public void onCustomPOISelected(SKMapCustomPOI customPOI) {

    }

    @Override
    public void onAnnotationSelected(final SKAnnotation annotation) {
    }

    public void onScreenshotReady(Bitmap bitmap) {
    }

    public void onGLInitializationError(String errorMessage) {
    }

    public void onMapRegionChanged(SKCoordinateRegion mapRegion) {
    }

    public void onMapRegionChangeStarted(SKCoordinateRegion mapRegion) {
    }

    public void onMapRegionChangeEnded(SKCoordinateRegion mapRegion) {
    }

    @Override
    public void onOnlineRouteComputationHanging(int i) {

    }

    @Override
    public void onServerLikeRouteCalculationCompleted(SKRouteJsonAnswer skRouteJsonAnswer) {

    }

    @Override
    public void onCurrentPositionSelected() {
    }

    public void onObjectSelected(int i) {
    }

    public void onPOIClusterSelected(SKPOICluster skpoiCluster) {
    }

    @Override
    public void onViewModeChanged() {
    }

    public void onRetrievedElevation(SKCoordinate coordinate, float elevation) {
    }

    @Override
    public void onFailedToRetrieveElevation(SKCoordinate skCoordinate) {

    }

    /**
     * Stops position updates, then destroys the library unless the developer option that finishes
     * every activity on leaving is on. With that option the activity is destroyed each time it is
     * left, and the library is kept. Settings.Global needs API 17.
     */
    @Override
    @RequiresApi(api = 17)
    public void onDestroy() {
        super.onDestroy();
        try {

            positionProvider.stopLocationUpdates();
            boolean doNotKeepActivities = Settings.System.getInt(getApplicationContext().getContentResolver(), Settings.Global.ALWAYS_FINISH_ACTIVITIES, 0) == 1;
            if (!doNotKeepActivities) {
                SKMaps.getInstance().destroySKMaps();
            }
            SKLogging.writeLog("Init", "onDestroy - SKMaps initialization status=" + SKMaps.getInstance().isSKMapsInitialized(), (byte) 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the wait dialog and shows a generic error toast; the route and annotations that
     * calculateRoute cleared stay cleared.
     */
    @Override
    public void onRouteCalculationFailed(SKRoutingErrorCode errorCode) {
        try {
            if (progressDialog != null || progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Toast.makeText(this, "Something went Wrong,please try again", Toast.LENGTH_LONG).show();
    }


    /**
     * Rebuilds locationList from the database, copying each row's id, name, coordinates and status
     * into a fresh SavedLocation. It then closes the handler and sets a new adapter on
     * routeListView. If routeListView is null the adapter step throws and is swallowed, but
     * locationList has already been refilled.
     */
    public void refreshLocationList() {
        try {
            locationList.clear();
            dbHelper = new DatabaseHandler(currentActivity);
            ArrayList<SavedLocation> loclist = dbHelper.getAllLocations();
            for (int loclist_index = 0; loclist_index < loclist.size(); loclist_index++) {
                int id = loclist.get(loclist_index).getId();
                String new_name = loclist.get(loclist_index).getName();
                Double new_latitude = loclist.get(loclist_index).getLatitude();
                Double new_longitude = loclist.get(loclist_index).getLongitude();
                int initial_status = loclist.get(loclist_index).getStatus();
                SavedLocation locationValue = new SavedLocation();
                locationValue.setId(id);
                locationValue.setName(new_name);
                locationValue.setLatitude(new_latitude);
                locationValue.setLongitude(new_longitude);
                locationValue.setStatus(initial_status);
                locationList.add(locationValue);
            }
            dbHelper.close();
            locationAdapter = new LocationListAdapter(currentActivity, R.layout.listview_row, locationList);
            routeListView.setAdapter(locationAdapter);
            locationAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    /**
     * Empties the library's whole route cache, not just the current route.
     */
    public void clearRouteCache() {
        SKRouteManager.getInstance().clearAllRoutesFromCache();
    }

    /**
     * Same shape as the GPS dialog, but Yes opens the general system settings.
     */
    public void showNoInternetDialog(final String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Setting Dialog Title
        builder.setIcon(com.skobbler.ngx.R.drawable.ic_launcher);
        builder.setTitle(title);
        // Setting Dialog Message
        builder.setMessage(message);
        builder.setNeutralButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    dialog.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        builder.show();
    }

    /**
     * Applies a map style from a folder under the resource path stored by onLibraryInitialized and
     * highlights the pressed button. Standard loads daystyle, satellite loads outdoorstyle and
     * traffic loads nightstyle; the other two buttons return to their plain backgrounds.
     */
    public class MapStyleClickListener implements View.OnClickListener {
        public void onClick(View view) {
            SKMapViewStyle currentMapViewStyle = MainActivity.this.mapSurfaceView.getMapSettings().getMapStyle();
            try {
                // With a resource path ending in SKMaps/, this loads daystyle.json from
                // SKMaps/daystyle/.
                if (view == MainActivity.this.standardButton && MainActivity.this.mapSurfaceView != null) {
                    setMapStyle(new SKMapViewStyle(demoApplication.getMapResourcesPath() + "daystyle/",
                            "daystyle.json"));
                    MainActivity.this.standardButton.setBackgroundResource(R.drawable.onpressstandard);
                    MainActivity.this.trafficButton.setBackgroundResource(R.drawable.traffic);
                    MainActivity.this.satelliteButton.setBackgroundResource(R.drawable.satelite);

                } else if (view == MainActivity.this.satelliteButton && MainActivity.this.mapSurfaceView != null) {
                    setMapStyle( new SKMapViewStyle(demoApplication.getMapResourcesPath() + "outdoorstyle/",
                            "outdoorstyle.json"));
                    MainActivity.this.satelliteButton.setBackgroundResource(R.drawable.onpresssat);
                    MainActivity.this.trafficButton.setBackgroundResource(R.drawable.traffic);
                    MainActivity.this.standardButton.setBackgroundResource(R.drawable.satndard);

                } else if (view == MainActivity.this.trafficButton && MainActivity.this.mapSurfaceView != null) {
                    setMapStyle( new SKMapViewStyle(demoApplication.getMapResourcesPath() + "nightstyle/",
                            "nightstyle.json"));
                    MainActivity.this.trafficButton.setBackgroundResource(R.drawable.onpresstraffic);
                    MainActivity.this.satelliteButton.setBackgroundResource(R.drawable.satelite);
                    MainActivity.this.standardButton.setBackgroundResource(R.drawable.satndard);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Geocodes the typed query on a background thread with the platform Geocoder, asking for at
     * most one match; an IOException yields null.
     */
    private class GeocodeTask extends AsyncTask<String, Void, List<Address>> {

        protected List<Address> doInBackground(String... params) {
            Geocoder geocoder = new Geocoder(getBaseContext());
            List<Address> addresses = null;
            try {
                addresses = geocoder.getFromLocationName(params[0], 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return addresses;
        }

        /**
         * Runs on the UI thread. No match shows a toast. A match sets searchedLatLng, picks a
         * label, clears the search box, opens the add-place dialog and hides the keyboard. A null
         * list makes the loop throw, and the exception is printed.
         */
        protected void onPostExecute(List<Address> addresses) {

            if (addresses != null && addresses.size() != 0) {

            } else {
                Toast.makeText(getBaseContext(), "No Location found or Unable to Get Address", Toast.LENGTH_SHORT).show();

            }
            try {

                for (int i = 0; i < addresses.size(); i++) {
                    Address address = addresses.get(i);
                    searchedLatLng = new LatLng(address.getLatitude(), address.getLongitude());
                    String addressText;

                    // getMaxAddressLineIndex returns -1 when there are no address lines, so the
                    // country name is used instead.
                    if (address.getMaxAddressLineIndex() >= 0)
                        addressText = address.getAddressLine(0);
                    else
                        addressText = address.getCountryName();
                    PlaceMarkerOptions markerOptions = new PlaceMarkerOptions();
                    markerOptions.setPosition(searchedLatLng);
                    markerOptions.setTitle(addressText);
                    searchEditText.setText(null);
                    showAddPlaceDialog(searchedLatLng, addressText);
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Adapter over Directions.adviceList. Each row shows the step number, instruction, distance
     * and duration with the same rules as the bar, and the row at currentAdviceIndex gets the
     * selected color. Rows are inflated anew each time, not recycled.
     */
    public class RouteInstructionAdapter extends BaseAdapter {
        public int getCount() {
            return Directions.adviceList.size();
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            View rowView = getLayoutInflater().inflate(R.layout.path_adapter, parent, false);
            TextView showRouteText = (TextView) rowView.findViewById(R.id.showroutetext);

            // Padding scales with screen height: 1920 px gives 38 px top and bottom and 19 px at
            // the sides.
            int paddingLeftAndRight = screenHeight / 50;
            showRouteText.setPadding(paddingLeftAndRight / 2, paddingLeftAndRight, paddingLeftAndRight / 2, paddingLeftAndRight);
            int dist = Directions.adviceList.get(position).getDistanceToAdvice();
            float km = (float) (dist * 0.001);
            float mi = (float) (dist * 0.000621371);
            String modifiedDist = "";
            float distance = dist;
            float time = Directions.adviceList.get(position).getTimeToAdvice();
            if (distance < 500) {
                modifiedDist += ("<br> <b>Distance : " + new DecimalFormat("##.##").format(distance) + "</b> Meters </br> ");
            } else {
                modifiedDist += ("<br> <b>Distance : " + new DecimalFormat("##.##").format(mi) + "</b> Mi ( <b>" + new DecimalFormat("##.##").format(km) + "</b> Km ) </br>");
            }
            String modifiedTime = "";
            int hours = (int) (time / 3600);
            int minutes = (int) ((time % 3600) / 60);
            int seconds = (int) (time % 60);
            String preTime = "<br><b>Duration : ";
            String postTime = "</b> Sec</br>";
            if (time < 60) {
                modifiedTime = (preTime + seconds + postTime);
            } else if (time < 3600) {
                modifiedTime = (preTime + minutes + "</b> Mins <b>" + seconds + postTime);
            } else {
                modifiedTime = (preTime + hours + "</b> Hour <b>" + minutes + "</b> Mins <b>" + seconds + postTime);
            }
            // Numbers the step from 1, so position 2 reads "3.".
            String displayText = "<div> <b>" + (position + 1) + ".</b> " + Directions.adviceList.get(position).getAdviceInstruction() + "</div>" + modifiedDist + modifiedTime;
            showRouteText.setText(Html.fromHtml(displayText));
            if (currentAdviceIndex == position) {
                showRouteText.setBackgroundColor(getResources().getColor(R.color.ins_list_selected_color));
            } else {
                showRouteText.setBackgroundResource(R.drawable.selector);
            }
            return rowView;
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * getItem returns null and getItemId uses the position.
         */
        public Object getItem(int position) {
            return null;
        }
    }

    /**
     * Adapter for saved places. Each row shows the name and coordinates, an update button that
     * toggles the place's status and recalculates the route, and a delete button that asks before
     * removing the place.
     */
    public class LocationListAdapter extends ArrayAdapter<SavedLocation> {
        int rowLayoutId;
        Activity hostActivity;
        SavedLocation selectedItem;
        ArrayList<SavedLocation> items;

        /**
         * The empty list made first is replaced at once, so items refers to the list passed in,
         * which refreshLocationList passes as locationList.
         */
        public LocationListAdapter(Activity activity, int layoutId, ArrayList<SavedLocation> listItems) {
            super(activity, layoutId, listItems);
            this.items = new ArrayList<>();
            rowLayoutId = layoutId;
            hostActivity = activity;
            this.items = listItems;
            notifyDataSetChanged();
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh handler is made for each row; the delete confirmation uses it, while the
            // update button uses the static dbHelper.
            DatabaseHandler activeDbHelper = new DatabaseHandler(this.hostActivity.getApplicationContext());
            LocationViewHolder viewHolder;

            // Recycled rows reuse the views cached in their tag; new rows are inflated and tagged.
            if (convertView == null) {
                convertView = LayoutInflater.from(this.hostActivity).inflate(this.rowLayoutId, parent, false);
                viewHolder = new LocationViewHolder();
                viewHolder.nameText = (TextView) convertView.findViewById(R.id.name_txt);
                viewHolder.latitudeText = (TextView) convertView.findViewById(R.id.latitudetext);
                viewHolder.longitudeText = (TextView) convertView.findViewById(R.id.longitudetext);
                viewHolder.updateButton = (Button) convertView.findViewById(R.id.btn_update);
                viewHolder.deleteButton = (Button) convertView.findViewById(R.id.btn_delete);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (LocationViewHolder) convertView.getTag();
            }

            // selectedItem is shared by all rows and overwritten on each bind, so the click
            // handler reads items.get(position) again.
            selectedItem = items.get(position);
            viewHolder.updateButton.setTag(selectedItem.getId());
            viewHolder.deleteButton.setTag(selectedItem.getId());
            viewHolder.nameText.setText(selectedItem.getName());
            viewHolder.latitudeText.setText(selectedItem.getLatitude() + "");
            viewHolder.longitudeText.setText(selectedItem.getLongitude() + "");

            // Status 1 shows the selected background; any other value shows the unselected one.
            if (selectedItem.getStatus() == 1) {
                viewHolder.updateButton.setBackgroundResource(R.drawable.select);
            } else {
                viewHolder.updateButton.setBackgroundResource(R.drawable.unselect);
            }

            // Flips this place between status 1 and 0, recalculates the route, then rebuilds the
            // list so the button shows the new state.
            viewHolder.updateButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    selectedItem = items.get(position);
                    try {
                        if (selectedItem.getStatus() == 1) {
                            dbHelper.updateStatus(0, selectedItem.getId());

                        } else {
                            dbHelper.updateStatus(1, selectedItem.getId());
                        }
                        calculateRoute();
                        refreshLocationList();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    AlertDialog.Builder adb = new AlertDialog.Builder(hostActivity);
                    adb.setTitle("Delete?");
                    adb.setMessage("Are you sure you want to delete ");
                    // The place id comes back from the tag set during binding.
                    final int id = Integer.parseInt(v.getTag().toString());
                    adb.setNegativeButton("Cancel", null);
                    adb.setPositiveButton("Ok", new AlertDialog.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            // After the delete, the list is rebuilt and the route recalculated
                            // from whatever remains.
                            activeDbHelper.deleteLocation(id);
                            refreshLocationList();
                            try {
                                calculateRoute();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
                    adb.show();
                }
            });

            return convertView;
        }

        /**
         * Caches a row's views so recycled rows skip findViewById.
         */
        class LocationViewHolder {
            TextView nameText;
            TextView latitudeText;
            TextView longitudeText;
            Button updateButton;
            Button deleteButton;

        }

    }

}
