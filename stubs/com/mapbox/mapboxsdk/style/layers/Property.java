// Stands in for the Mapbox Maps SDK's com.mapbox.mapboxsdk.style.layers.Property constants.
package com.mapbox.mapboxsdk.style.layers;

public final class Property {
    public static final String ICON_TEXT_FIT_BOTH = "both";

    private Property() {
    }
}
