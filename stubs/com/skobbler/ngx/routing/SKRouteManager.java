package com.skobbler.ngx.routing;

import com.skobbler.ngx.SKCoordinate;
import com.skobbler.ngx.util.SKDistanceUnitType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the map SDK com.skobbler.ngx, which no reachable registry serves. Its routing server
 * can't be had, so a route is the great-circle line from the start to the destination, driven at
 * an average car speed, with a departure and an arrival advice.
 */
public class SKRouteManager {
    private static final SKRouteManager INSTANCE = new SKRouteManager();
    private static final double EARTH_RADIUS_METERS = 6371000;
    private static final double CAR_SPEED_METERS_PER_SECOND = 50 / 3.6;
    private static final String[] COMPASS_POINTS = {"north", "north-east", "east", "south-east", "south",
            "south-west", "west", "north-west"};
    private final Map<Integer, SKRouteSettings> routes = new HashMap<>();
    private int lastRouteId;
    private SKRouteListener routeListener;

    public static SKRouteManager getInstance() {
        return INSTANCE;
    }

    public void setRouteListener(SKRouteListener listener) {
        routeListener = listener;
    }

    public void calculateRoute(SKRouteSettings route) {
        SKCoordinate start = route.getStartCoordinate();
        SKCoordinate destination = route.getDestinationCoordinate();
        int distance = distance(start, destination);
        if (distance == 0) {
            routeListener.onRouteCalculationFailed(SKRouteListener.SKRoutingErrorCode.SAME_START_AND_DESTINATION);
            return;
        }
        routes.put(++lastRouteId, route);
        routeListener.onRouteCalculationCompleted(new SKRouteInfo(lastRouteId, distance, time(distance),
                new String[]{"straight line " + heading(start, destination)}));
        routeListener.onAllRoutesCompleted();
    }

    /**
     * The unit type is ignored, so advice text and distances come out the same for any unit,
     * whereas the SDK formats its advice distances in the given unit.
     */
    public List<SKRouteAdvice> getAdviceListForRouteByUniqueId(int routeId, SKDistanceUnitType unitType) {
        SKRouteSettings route = routes.get(routeId);
        int distance = distance(route.getStartCoordinate(), route.getDestinationCoordinate());
        List<SKRouteAdvice> advices = new ArrayList<>();
        advices.add(new SKRouteAdvice("Head " + heading(route.getStartCoordinate(), route.getDestinationCoordinate()),
                0, 0, route.getStartCoordinate()));
        advices.add(new SKRouteAdvice("You have reached your destination", distance, time(distance),
                route.getDestinationCoordinate()));
        return advices;
    }

    /**
     * Every route is kept by its id, which each lookup names, so there is no current route to track.
     */
    public void setCurrentRouteByUniqueId(int routeId) {
    }

    /**
     * The stand-in draws no map, so there is nothing to zoom.
     */
    public void zoomToRoute(float zoomX, float zoomY, int top, int bottom, int left, int right, int duration) {
    }

    /**
     * The body is empty, so the route stays in the cache and stays listed here, unlike the SDK,
     * which removes the current route from the map; only clearAllRoutesFromCache empties the cache
     * in this stub.
     */
    public void clearCurrentRoute() {
    }

    public void clearAllRoutesFromCache() {
        routes.clear();
    }

    private static int distance(SKCoordinate from, SKCoordinate to) {
        double lat1 = Math.toRadians(from.getLatitude());
        double lat2 = Math.toRadians(to.getLatitude());
        double sinHalfLat = Math.sin((lat2 - lat1) / 2);
        double sinHalfLon = Math.sin(Math.toRadians(to.getLongitude() - from.getLongitude()) / 2);
        double a = sinHalfLat * sinHalfLat + Math.cos(lat1) * Math.cos(lat2) * sinHalfLon * sinHalfLon;
        return (int) Math.round(2 * EARTH_RADIUS_METERS * Math.asin(Math.sqrt(a)));
    }

    private static int time(int distance) {
        return (int) Math.round(distance / CAR_SPEED_METERS_PER_SECOND);
    }

    private static String heading(SKCoordinate from, SKCoordinate to) {
        double lat1 = Math.toRadians(from.getLatitude());
        double lat2 = Math.toRadians(to.getLatitude());
        double deltaLon = Math.toRadians(to.getLongitude() - from.getLongitude());
        double bearing = Math.toDegrees(Math.atan2(Math.sin(deltaLon) * Math.cos(lat2),
                Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(deltaLon)));
        return COMPASS_POINTS[(int) Math.round((bearing + 360) % 360 / 45) % 8];
    }
}
