// Stands in for the Mapbox Maps SDK's com.mapbox.mapboxsdk.camera.CameraUpdate: the camera to
// move to, given the map.
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.maps.MapboxMap;

public interface CameraUpdate {
    CameraPosition getCameraPosition(MapboxMap mapboxMap);
}
