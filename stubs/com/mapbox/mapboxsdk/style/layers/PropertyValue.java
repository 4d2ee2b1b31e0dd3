// Stands in for the Mapbox Maps SDK's com.mapbox.mapboxsdk.style.layers.PropertyValue: one
// layout or paint property of a layer.
package com.mapbox.mapboxsdk.style.layers;

public class PropertyValue<T> {
    public final String name;
    public final T value;

    public PropertyValue(String name, T value) {
        this.name = name;
        this.value = value;
    }
}
