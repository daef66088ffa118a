/*
 * All fields are static, so one copy is shared across the process and values persist across
 * activities until they are overwritten; RouteTest sets adviceList directly to drive the advice
 * display.
 */
package common;

import com.skobbler.ngx.positioner.SKPosition;
import com.skobbler.ngx.routing.SKRouteAdvice;

import java.util.List;

/**
 * Route state shared by MainActivity and its adapters: the names of both ends, the summary, the
 * distance in metres, the duration in seconds, the advice list and the last position.
 */
public class Directions {
    public static String startName;
    public static String endName;
    public static String viaText;
    public static int routeDistance;
    public static int routeDuration;
    public static List<SKRouteAdvice> adviceList;
    public static SKPosition currentPosition;
}
