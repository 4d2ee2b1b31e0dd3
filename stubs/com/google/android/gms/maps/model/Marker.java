// Stands in for Google Play services' com.google.android.gms.maps.model.Marker: a marker on the
// stand-in map, which keeps its markers but draws none.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> markers;
    private LatLng position;
    private BitmapDescriptor icon;
    private float anchorU;
    private float anchorV;

    public Marker(List<Marker> markers, MarkerOptions options) {
        if (options.position == null) {
            throw new IllegalArgumentException("no position in marker options");
        }
        this.markers = markers;
        this.position = options.position;
        this.icon = options.icon;
        this.anchorU = options.anchorU;
        this.anchorV = options.anchorV;
        markers.add(this);
    }

    public LatLng getPosition() {
        return position;
    }

    /**
     * A null position is kept here, while Google Maps rejects it with IllegalArgumentException.
     */
    public void setPosition(LatLng latLng) {
        this.position = latLng;
    }

    public void setIcon(BitmapDescriptor iconDescriptor) {
        this.icon = iconDescriptor;
    }

    public void setAnchor(float anchorU, float anchorV) {
        this.anchorU = anchorU;
        this.anchorV = anchorV;
    }

    public void remove() {
        markers.remove(this);
    }
}
