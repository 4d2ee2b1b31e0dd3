// Stands in for the Mapbox Maps SDK's com.mapbox.mapboxsdk.style.sources.GeoJsonSource: holds the
// features it was last given.
package com.mapbox.mapboxsdk.style.sources;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GeoJsonSource extends Source {

    private List<Feature> features = Collections.emptyList();

    public GeoJsonSource(String id) {
        super(id);
    }

    public synchronized void setGeoJson(FeatureCollection featureCollection) {
        List<Feature> given = featureCollection.features();
        features = given == null ? Collections.emptyList() : new ArrayList<>(given);
    }

    public synchronized List<Feature> getFeatures() {
        return features;
    }
}
