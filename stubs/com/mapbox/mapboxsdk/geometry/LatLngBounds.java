// Stands in for the Mapbox Maps SDK's com.mapbox.mapboxsdk.geometry.LatLngBounds: the box that
// takes in a set of points.
package com.mapbox.mapboxsdk.geometry;

import java.util.ArrayList;
import java.util.List;

public class LatLngBounds {
    private final double north;
    private final double east;
    private final double south;
    private final double west;

    LatLngBounds(double north, double east, double south, double west) {
        this.north = north;
        this.east = east;
        this.south = south;
        this.west = west;
    }

    public LatLng getNorthEast() {
        return new LatLng(north, east);
    }

    public LatLng getSouthWest() {
        return new LatLng(south, west);
    }

    public LatLng getNorthWest() {
        return new LatLng(north, west);
    }

    public LatLng getCenter() {
        return new LatLng((north + south) / 2.0, (east + west) / 2.0);
    }

    public static final class Builder {
        private final List<LatLng> points = new ArrayList<>();

        public Builder include(LatLng point) {
            points.add(point);
            return this;
        }

        public LatLngBounds build() {
            if (points.size() < 2) {
                // Here fewer than two points raise IllegalArgumentException; the SDK throws its
                // own InvalidLatLngBoundsException with this message.
                throw new IllegalArgumentException("Cannot create a LatLngBounds from " + points.size() + " items");
            }
            double north = -90.0;
            double south = 90.0;
            double east = -Double.MAX_VALUE;
            double west = Double.MAX_VALUE;
            for (LatLng point : points) {
                north = Math.max(north, point.getLatitude());
                south = Math.min(south, point.getLatitude());
                east = Math.max(east, point.getLongitude());
                west = Math.min(west, point.getLongitude());
            }
            return new LatLngBounds(north, east, south, west);
        }
    }
}
