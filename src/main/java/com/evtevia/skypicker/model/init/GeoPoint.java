/*
 * Wraps a latitude/longitude pair in degrees and offers two distance calculations: one through
 * SphericalUtil and one inline haversine on a sphere of radius 6,371,000 m. Points come from a
 * LatLng, from a delimited string, or as an empty instance. The empty instance is an anonymous
 * subclass whose isEmpty returns true. Equality allows a tiny tolerance on each axis.
 */
package com.evtevia.skypicker.model.init;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;
import com.draviria.mobile.util.extension.ObjectExtensionsKt;
import com.draviria.mobile.util.model.JsonObject;

public class GeoPoint extends JsonObject {

    private static final double EQUALS_TOLERANCE = 0.000000001;

    private double latitude;
    private double longitude;

    public static GeoPoint from(LatLng site) {
        return new GeoPoint(site.latitude, site.longitude);
    }

    /**
     * The delimiter is a regular expression, because String.split takes one, and it defaults to a
     * comma. "48.2,16.4" gives (48.2, 16.4), while "48.2" or "1,2,3" give the empty instance. A
     * non-numeric part makes Double.valueOf throw NumberFormatException.
     */
    public static GeoPoint from(String coordinates, @Nullable String delimiter) {
        String[] parts = coordinates.split(delimiter == null ? "," : delimiter);

        return parts.length == 2
                ? new GeoPoint(Double.valueOf(parts[0]), Double.valueOf(parts[1]))
                : getEmptyInstance();
    }

    public static GeoPoint getEmptyInstance() {
        // Sits at (0, 0). Since equals compares classes, it never equals a plain GeoPoint at (0,
        // 0), but two empty instances do equal each other.
        return new GeoPoint() {
            @Override
            public boolean isEmpty() {
                return true;
            }
        };
    }

    public GeoPoint() {
        this(0, 0);
    }

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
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

    public double distanceTo(GeoPoint point) {
        LatLng from = new LatLng(latitude, longitude);
        LatLng to = new LatLng(point.latitude, point.longitude);

        return SphericalUtil.computeDistanceBetween(from, to);
    }

    /* Haversine formula, result in meters */
    public double fastDistanceTo(GeoPoint point) {
        final double R = 6371000;

        double dLat = Math.toRadians(point.latitude - latitude);
        double dLon = Math.toRadians(point.longitude - longitude);
        double lat1 = Math.toRadians(latitude);
        double lat2 = Math.toRadians(point.latitude);

        // a is the squared half-chord between the points, and c turns it into the central angle in
        // radians, which R scales to metres.
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                Math.sin(dLon / 2) * Math.sin(dLon / 2) * Math.cos(lat1) * Math.cos(lat2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));

        return R * c;
    }

    public boolean isEmpty() {
        return false;
    }

    public LatLng toLatLng() {
        return new LatLng(latitude, longitude);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (obj.getClass() != getClass()) {
            return false;
        }

        GeoPoint point = (GeoPoint)obj;

        return Math.abs(latitude - point.latitude) <= EQUALS_TOLERANCE
                && Math.abs(longitude - point.longitude) <= EQUALS_TOLERANCE;
    }

    @Override
    public int hashCode() {
        // equals allows a per-axis tolerance, so the hash cannot depend on exact coordinates.
        return getClass().hashCode();
    }

}
