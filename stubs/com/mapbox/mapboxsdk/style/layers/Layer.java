// Stands in for the Mapbox Maps SDK's com.mapbox.mapboxsdk.style.layers.Layer: a layer drawing the
// features of one source that pass its filter, with its properties.
package com.mapbox.mapboxsdk.style.layers;

import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.style.expressions.Expression;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Layer {

    private final String id;
    private final String sourceId;
    private final Map<String, Object> properties = new LinkedHashMap<>();
    private Expression filter;

    protected Layer(String id, String sourceId) {
        this.id = id;
        this.sourceId = sourceId;
    }

    public String getId() {
        return id;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setProperties(PropertyValue<?>... values) {
        for (PropertyValue<?> value : values) {
            properties.put(value.name, value.value);
        }
    }

    public void setFilter(Expression filter) {
        this.filter = filter;
    }

    /** Whether the layer draws the feature: it passes the filter, if there is one. */
    public boolean draws(Feature feature) {
        return filter == null || Boolean.TRUE.equals(filter.evaluate(feature));
    }
}
