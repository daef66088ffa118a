/*
 * Its setters store values that no method here reads back.
 */
package com.skobbler.ngx.map;

import com.skobbler.ngx.SKCoordinate;

/** Stand-in for the map SDK com.skobbler.ngx, which no reachable registry serves. */
public class SKAnnotation {
    private final int uniqueId;
    private SKCoordinate location;
    private int annotationType;
    private int minimumZoomLevel;
    private SKAnnotationView annotationView;

    public SKAnnotation(int uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setLocation(SKCoordinate location) {
        this.location = location;
    }

    public void setAnnotationType(int annotationType) {
        this.annotationType = annotationType;
    }

    public void setMinimumZoomLevel(int minimumZoomLevel) {
        this.minimumZoomLevel = minimumZoomLevel;
    }

    public void setAnnotationView(SKAnnotationView annotationView) {
        this.annotationView = annotationView;
    }
}
