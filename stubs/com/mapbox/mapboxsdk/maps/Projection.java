// Stands in for the Mapbox Maps SDK's com.mapbox.mapboxsdk.maps.Projection: converts between map
// points and screen pixels in the Web Mercator projection, from the camera and the map view's
// size, with Mapbox's 512-unit tiles in density-independent pixels.
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.geometry.VisibleRegion;

public class Projection {

    private static final double EARTH_CIRCUMFERENCE_METERS = 2 * Math.PI * 6378137.0;
    private static final double TILE_SIZE = 512.0;
    private static final double MAX_LATITUDE = 85.051128779806604;

    private final MapboxMap map;

    Projection(MapboxMap map) {
        this.map = map;
    }

    private double worldSize() {
        return TILE_SIZE * Math.pow(2, map.getCameraPosition().zoom);
    }

    private static double x(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    private static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    /**
     * Screen positions here ignore the camera's bearing and tilt, unlike the Mapbox SDK, whose
     * projection follows a rotated or tilted camera.
     */
    public PointF toScreenLocation(LatLng location) {
        CameraPosition camera = map.getCameraPosition();
        double scale = worldSize() * map.density;
        float screenX = (float) ((x(location.getLongitude()) - x(camera.target.getLongitude())) * scale + map.width / 2.0);
        float screenY = (float) ((y(location.getLatitude()) - y(camera.target.getLatitude())) * scale + map.height / 2.0);
        return new PointF(screenX, screenY);
    }

    public LatLng fromScreenLocation(PointF point) {
        CameraPosition camera = map.getCameraPosition();
        double scale = worldSize() * map.density;
        double worldX = x(camera.target.getLongitude()) + (point.x - map.width / 2.0) / scale;
        double worldY = y(camera.target.getLatitude()) + (point.y - map.height / 2.0) / scale;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * worldY))));
        return new LatLng(latitude, worldX * 360.0 - 180.0);
    }

    public VisibleRegion getVisibleRegion() {
        LatLng northWest = fromScreenLocation(new PointF(0f, 0f));
        LatLng southEast = fromScreenLocation(new PointF(map.width, map.height));
        return new VisibleRegion(new LatLngBounds.Builder().include(northWest).include(southEast).build());
    }

    /** Metres covered by one density-independent pixel at the latitude. */
    public double getMetersPerPixelAtLatitude(double latitude) {
        return Math.cos(Math.toRadians(latitude)) * EARTH_CIRCUMFERENCE_METERS / worldSize();
    }
}
