// Stands in for the Mapbox Maps SDK's com.mapbox.mapboxsdk.maps.TelemetryDefinition.
package com.mapbox.mapboxsdk.maps;

public interface TelemetryDefinition {
    void setUserTelemetryRequestState(boolean enabled);
}
