// Stands in for the Mapbox Maps SDK's com.mapbox.mapboxsdk.style.layers.CircleLayer.
package com.mapbox.mapboxsdk.style.layers;

/**
 * Keeps the circle-radius transition in a plain field, starting at 300 ms with no delay.
 */
public class CircleLayer extends Layer {

    private TransitionOptions circleRadiusTransition = new TransitionOptions(300, 0);

    public CircleLayer(String layerId, String sourceId) {
        super(layerId, sourceId);
    }

    public TransitionOptions getCircleRadiusTransition() {
        return circleRadiusTransition;
    }

    public void setCircleRadiusTransition(TransitionOptions options) {
        circleRadiusTransition = options;
    }
}
