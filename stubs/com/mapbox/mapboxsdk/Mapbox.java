// Stands in for the Mapbox Maps SDK's com.mapbox.mapboxsdk.Mapbox (its native renderer cannot load
// on a JVM). It keeps the access token; the stand-in sends no telemetry, so there is none to turn
// off.
package com.mapbox.mapboxsdk;

import android.content.Context;

import com.mapbox.mapboxsdk.maps.TelemetryDefinition;

public final class Mapbox {

    private static Mapbox instance;

    private final String accessToken;

    private Mapbox(String accessToken) {
        this.accessToken = accessToken;
    }

    public static synchronized Mapbox getInstance(Context context, String accessToken) {
        if (instance == null || !instance.accessToken.equals(accessToken)) {
            instance = new Mapbox(accessToken);
        }
        return instance;
    }

    public static TelemetryDefinition getTelemetry() {
        return null;
    }
}
