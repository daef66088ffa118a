package com.skobbler.ngx.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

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

/**
 * Stand-in for the map SDK com.skobbler.ngx, which no reachable registry serves. It holds one
 * SKMapSurfaceView, reports the surface as created on the first onResume, and turns taps and long
 * presses into SKMapTapListener calls.
 */
public class SKMapViewHolder extends FrameLayout {
    private final SKMapSurfaceView mapSurfaceView;
    private final GestureDetector gestureDetector;
    private boolean surfaceCreated;
    private SKMapSurfaceCreatedListener mapSurfaceCreatedListener;
    /**
     * These listeners are kept but never called, while the real holder reports annotation,
     * compass, pan, zoom and other events to them.
     */
    private SKAnnotationListener mapAnnotationListener;
    private SKMapScreenshotListener mapScreenshotListener;
    private SKMapTapListener mapTapListener;
    private SKCompassListener compassListener;
    private SKGLInitializationListener gLInitializationListener;
    private SKPanListener panListener;
    private SKZoomListener zoomListener;
    private SKMapInternationalisationListener internationalisationListener;
    private SKMapRegionChangedListener mapRegionChangedListener;
    private SKDebugListener debugListener;
    private SKCurrentPositionSelectedListener currentPositionSelectedListener;
    private SKObjectSelectedListener objectSelectedListener;
    private SKPOIListener poiListener;
    private SKViewModeChangedListener viewModeChangedListener;

    public SKMapViewHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        mapSurfaceView = new SKMapSurfaceView(context);
        addView(mapSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent event) {
                return mapTapListener != null;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                mapTapListener.onSingleTap(new SKScreenPoint(event.getX(), event.getY()));
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent event) {
                mapTapListener.onDoubleTap(new SKScreenPoint(event.getX(), event.getY()));
                return true;
            }

            @Override
            public void onLongPress(MotionEvent event) {
                mapTapListener.onLongPress(new SKScreenPoint(event.getX(), event.getY()));
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    public SKMapSurfaceView getMapSurfaceView() {
        return mapSurfaceView;
    }

    public void onPause() {
        mapSurfaceView.onPause();
    }

    public void onResume() {
        mapSurfaceView.onResume();
        if (!surfaceCreated && mapSurfaceCreatedListener != null) {
            surfaceCreated = true;
            mapSurfaceCreatedListener.onSurfaceCreated(this);
        }
    }

    public void setMapSurfaceCreatedListener(SKMapSurfaceCreatedListener listener) {
        mapSurfaceCreatedListener = listener;
    }

    public void setMapAnnotationListener(SKAnnotationListener listener) {
        mapAnnotationListener = listener;
    }

    public void setMapScreenshotListener(SKMapScreenshotListener listener) {
        mapScreenshotListener = listener;
    }

    public void setMapTapListener(SKMapTapListener listener) {
        mapTapListener = listener;
    }

    public void setCompassListener(SKCompassListener listener) {
        compassListener = listener;
    }

    public void setGLInitializationListener(SKGLInitializationListener listener) {
        gLInitializationListener = listener;
    }

    public void setPanListener(SKPanListener listener) {
        panListener = listener;
    }

    public void setZoomListener(SKZoomListener listener) {
        zoomListener = listener;
    }

    public void setInternationalisationListener(SKMapInternationalisationListener listener) {
        internationalisationListener = listener;
    }

    public void setMapRegionChangedListener(SKMapRegionChangedListener listener) {
        mapRegionChangedListener = listener;
    }

    public void setDebugListener(SKDebugListener listener) {
        debugListener = listener;
    }

    public void setCurrentPositionSelectedListener(SKCurrentPositionSelectedListener listener) {
        currentPositionSelectedListener = listener;
    }

    public void setObjectSelectedListener(SKObjectSelectedListener listener) {
        objectSelectedListener = listener;
    }

    public void setPoiListener(SKPOIListener listener) {
        poiListener = listener;
    }

    public void setViewModeChangedListener(SKViewModeChangedListener listener) {
        viewModeChangedListener = listener;
    }
}
