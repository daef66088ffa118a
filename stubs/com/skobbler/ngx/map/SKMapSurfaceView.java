package com.skobbler.ngx.map;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.skobbler.ngx.SKCoordinate;
import com.skobbler.ngx.positioner.SKPosition;
import com.skobbler.ngx.positioner.SKPositionerManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the map SDK com.skobbler.ngx, which no reachable registry serves. It renders no map;
 * it keeps the centre, the zoom level and the annotations, and maps screen points to coordinates in
 * the Web Mercator projection with 256-pixel tiles.
 */
public class SKMapSurfaceView extends View {
    private static final int TILE_SIZE = 256;
    private final SKMapSettings mapSettings = new SKMapSettings();
    private final List<SKAnnotation> annotations = new ArrayList<>();
    private SKCoordinate center = new SKCoordinate(0, 0);
    private float zoom = 2;
    private boolean paused;

    public SKMapSurfaceView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(232, 238, 216));
    }

    public SKMapSettings getMapSettings() {
        return mapSettings;
    }

    public void addAnnotation(SKAnnotation annotation, int animation) {
        annotations.add(annotation);
    }

    public void deleteAllAnnotationsAndCustomPOIs() {
        annotations.clear();
    }

    /**
     * Moves at once, ignoring duration; the real view animates over it.
     */
    public void animateToLocation(SKCoordinate location, int duration) {
        center = location;
    }

    /**
     * Zoom jumps at once; the real view eases over duration.
     */
    public void setZoomSmooth(float zoomLevel, int duration) {
        zoom = zoomLevel;
    }

    public void centerOnCurrentPosition(float zoomLevel, boolean rotate, int duration) {
        SKPosition position = SKPositionerManager.getInstance().getCurrentGPSPosition();
        if (position != null) {
            center = position.getCoordinate();
        }
        zoom = zoomLevel;
    }

    public SKCoordinate pointToCoordinate(SKScreenPoint point) {
        double worldSize = TILE_SIZE * Math.pow(2, zoom);
        double sinLatitude = Math.sin(Math.toRadians(center.getLatitude()));
        double x = (center.getLongitude() + 180) / 360 * worldSize + point.getX() - getWidth() / 2.0;
        double y = (0.5 - Math.log((1 + sinLatitude) / (1 - sinLatitude)) / (4 * Math.PI)) * worldSize
                + point.getY() - getHeight() / 2.0;
        return new SKCoordinate(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / worldSize)))),
                x / worldSize * 360 - 180);
    }

    public boolean isPaused() {
        return paused;
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }
}
