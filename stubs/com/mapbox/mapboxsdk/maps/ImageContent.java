// Stands in for the Mapbox Maps SDK's com.mapbox.mapboxsdk.maps.ImageContent: the part of a style
// image that text is fitted into.
package com.mapbox.mapboxsdk.maps;

public class ImageContent {
    private final float left;
    private final float top;
    private final float right;
    private final float bottom;

    public ImageContent(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public String toString() {
        return "[" + left + ", " + top + ", " + right + ", " + bottom + "]";
    }
}
