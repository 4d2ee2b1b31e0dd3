// Stands in for the Mapbox Maps SDK's com.mapbox.mapboxsdk.geometry.VisibleRegion.
package com.mapbox.mapboxsdk.geometry;

public class VisibleRegion {
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
