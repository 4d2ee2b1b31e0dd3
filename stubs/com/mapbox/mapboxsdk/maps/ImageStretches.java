// Stands in for the Mapbox Maps SDK's com.mapbox.mapboxsdk.maps.ImageStretches: a band of a style
// image that may stretch.
package com.mapbox.mapboxsdk.maps;

public class ImageStretches {
    private final float first;
    private final float second;

    public ImageStretches(float first, float second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public String toString() {
        return "[" + first + ", " + second + "]";
    }
}
