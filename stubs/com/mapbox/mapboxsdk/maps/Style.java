// Stands in for the Mapbox Maps SDK's com.mapbox.mapboxsdk.maps.Style: the style's sources, layers
// (bottom to top) and images. Nothing is drawn; the stand-in map hit-tests the layers' features.
package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;

import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Style {

    private final String uri;
    private final Map<String, Source> sources = new LinkedHashMap<>();
    private final List<Layer> layers = new ArrayList<>();
    private final Map<String, Bitmap> images = new HashMap<>();

    Style(String uri) {
        this.uri = uri;
    }

    public void addSource(Source source) {
        if (sources.containsKey(source.getId())) {
            throw new IllegalStateException("Source " + source.getId() + " already exists");
        }
        sources.put(source.getId(), source);
    }

    public Source getSource(String id) {
        return sources.get(id);
    }

    /**
     * A second layer with an id already in the style is appended here, where the Mapbox SDK
     * refuses it with an exception.
     */
    public void addLayer(Layer layer) {
        layers.add(layer);
    }

    public void addLayerAbove(Layer layer, String above) {
        Layer below = getLayer(above);
        if (below == null) {
            throw new IllegalStateException("Could not find layer " + above);
        }
        layers.add(layers.indexOf(below) + 1, layer);
    }

    public Layer getLayer(String id) {
        for (Layer layer : layers) {
            if (layer.getId().equals(id)) {
                return layer;
            }
        }
        return null;
    }

    public void addImage(String name, Bitmap image) {
        images.put(name, image);
    }

    /**
     * The stretch areas and content box are ignored, where the Mapbox SDK uses them to stretch the
     * image.
     */
    public void addImage(String name, Bitmap bitmap, List<ImageStretches> stretchX, List<ImageStretches> stretchY, ImageContent content) {
        addImage(name, bitmap);
    }

    /**
     * The image is stored at once on the calling thread, where the Mapbox SDK decodes it in the
     * background.
     */
    public void addImageAsync(String name, Bitmap image) {
        addImage(name, image);
    }

    public Bitmap getImage(String id) {
        return images.get(id);
    }

    public static class Builder {
        private String uri;

        public Builder fromUri(String uri) {
            this.uri = uri;
            return this;
        }

        Style build() {
            return new Style(uri);
        }
    }

    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }
}
