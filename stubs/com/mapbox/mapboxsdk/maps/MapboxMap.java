// Stands in for the Mapbox Maps SDK's com.mapbox.mapboxsdk.maps.MapboxMap. Its renderer cannot run
// here: the stand-in keeps the camera and style, tells camera and click listeners, and answers
// which features of a layer lie under a screen point.
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.util.ArrayList;
import java.util.List;

public final class MapboxMap {

    // How far from a feature's point, in density-independent pixels, a tap still hits it.
    private static final float HIT_RADIUS_DP = 24f;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Projection projection = new Projection(this);
    private final List<OnCameraIdleListener> cameraIdleListeners = new ArrayList<>();
    private final List<OnCameraMoveListener> cameraMoveListeners = new ArrayList<>();
    private final List<OnMapClickListener> mapClickListeners = new ArrayList<>();
    private CameraPosition cameraPosition;
    private double minZoom;
    private Style style;
    float density = 1f;
    int width;
    int height;

    MapboxMap(CameraPosition initialCamera) {
        cameraPosition = initialCamera != null && initialCamera.target != null
                ? new CameraPosition(initialCamera.target, initialCamera.zoom < 0 ? 0 : initialCamera.zoom)
                : new CameraPosition(new LatLng(0, 0), 0);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public Projection getProjection() {
        return projection;
    }

    /**
     * This stub returns the style as soon as setStyle builds it, before the callback runs; the
     * SDK's getStyle gives null until the style has fully loaded.
     */
    public Style getStyle() {
        return style;
    }

    /** Loads the style, then tells the callback on the main thread. */
    public void setStyle(Style.Builder builder, Style.OnStyleLoaded callback) {
        Style loaded = builder.build();
        style = loaded;
        mainHandler.post(() -> {
            if (style == loaded) {
                callback.onStyleLoaded(loaded);
            }
        });
    }

    public void setMinZoomPreference(double minZoom) {
        this.minZoom = minZoom;
        if (cameraPosition.zoom < minZoom) {
            cameraPosition = new CameraPosition(cameraPosition.target, minZoom);
        }
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition next = update.getCameraPosition(this);
        if (next == null) {
            return;
        }
        LatLng target = next.target != null ? next.target : cameraPosition.target;
        double zoom = next.zoom < 0 ? cameraPosition.zoom : Math.max(minZoom, next.zoom);
        cameraPosition = new CameraPosition(target, zoom);
        for (OnCameraMoveListener listener : new ArrayList<>(cameraMoveListeners)) {
            listener.onCameraMove();
        }
        for (OnCameraIdleListener listener : new ArrayList<>(cameraIdleListeners)) {
            listener.onCameraIdle();
        }
    }

    public void animateCamera(CameraUpdate update) {
        // Moves at once here, telling move and idle listeners before it returns; the SDK animates
        // over time and reports idle when the animation ends.
        moveCamera(update);
    }

    public void addOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListeners.add(listener);
    }

    public void addOnCameraMoveListener(OnCameraMoveListener listener) {
        cameraMoveListeners.add(listener);
    }

    public void addOnMapClickListener(OnMapClickListener listener) {
        mapClickListeners.add(listener);
    }

    /** A tap at a screen point, as the map view reports it. */
    void performClick(PointF point) {
        LatLng location = projection.fromScreenLocation(point);
        for (OnMapClickListener listener : new ArrayList<>(mapClickListeners)) {
            if (listener.onMapClick(location)) {
                return;
            }
        }
    }

    /** The features the named layers draw near the point, top layer first. */
    public List<Feature> queryRenderedFeatures(PointF coordinates, String... layerIds) {
        List<Feature> found = new ArrayList<>();
        if (style == null) {
            return found;
        }
        // A hit here is a GeoJSON Point feature whose projected point lies within this radius of
        // the tap; the SDK tests the shapes the renderer drew.
        float hitRadius = HIT_RADIUS_DP * density;
        for (int i = layerIds.length - 1; i >= 0; i--) {
            Layer layer = style.getLayer(layerIds[i]);
            Source source = layer != null ? style.getSource(layer.getSourceId()) : null;
            if (!(source instanceof GeoJsonSource)) {
                continue;
            }
            for (Feature feature : ((GeoJsonSource) source).getFeatures()) {
                if (feature.geometry() instanceof Point && layer.draws(feature)) {
                    Point point = (Point) feature.geometry();
                    PointF screen = projection.toScreenLocation(new LatLng(point.latitude(), point.longitude()));
                    if (Math.hypot(screen.x - coordinates.x, screen.y - coordinates.y) <= hitRadius) {
                        found.add(feature);
                    }
                }
            }
        }
        return found;
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnMapClickListener {
        boolean onMapClick(LatLng point);
    }
}
