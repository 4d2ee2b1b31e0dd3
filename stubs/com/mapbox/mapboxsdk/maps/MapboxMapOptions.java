// Stands in for the Mapbox Maps SDK's com.mapbox.mapboxsdk.maps.MapboxMapOptions. Of the options
// the app sets, the stand-in map uses the starting camera.
package com.mapbox.mapboxsdk.maps;

import android.content.Context;

import com.mapbox.mapboxsdk.camera.CameraPosition;

public class MapboxMapOptions {

    private CameraPosition camera;

    public static MapboxMapOptions createFromAttributes(Context context) {
        return new MapboxMapOptions();
    }

    public MapboxMapOptions camera(CameraPosition cameraPosition) {
        this.camera = cameraPosition;
        return this;
    }

    public CameraPosition getCamera() {
        return camera;
    }

    public MapboxMapOptions logoGravity(int gravity) {
        return this;
    }

    public MapboxMapOptions attributionGravity(int gravity) {
        return this;
    }

    public MapboxMapOptions tiltGesturesEnabled(boolean enabled) {
        return this;
    }

    public MapboxMapOptions rotateGesturesEnabled(boolean enabled) {
        return this;
    }
}
