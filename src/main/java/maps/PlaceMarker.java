package maps;

/**
 * A place marked on the map.
 */
public class PlaceMarker {
}
