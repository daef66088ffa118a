/*
 * Plain data holder for one saved place, mapped column for column by DatabaseHandler.
 */
package common;

/**
 * A saved place. Status 1 marks the route's destination, 0 any other place.
 */
public class SavedLocation {
    /**
     * Stays zero until setId runs; DatabaseHandler sets it from the row id when reading and
     * ignores it when inserting, so only objects read back carry a real id.
     */
    private int id;
    private String name;
    private double latitude;
    private double longitude;
    private int status;

    /**
     * Leaves name null and the coordinates and status at zero.
     */
    public SavedLocation() {
    }

    public SavedLocation(String name, double latitude, double longitude, int status) {
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
