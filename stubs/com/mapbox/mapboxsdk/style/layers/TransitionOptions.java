// Stands in for the Mapbox Maps SDK's com.mapbox.mapboxsdk.style.layers.TransitionOptions.
package com.mapbox.mapboxsdk.style.layers;

/**
 * Has no getters or equals, unlike the SDK's class.
 */
public class TransitionOptions {
    private final long duration;
    private final long delay;

    public TransitionOptions(long duration, long delay) {
        this.duration = duration;
        this.delay = delay;
    }

    @Override
    public String toString() {
        return "TransitionOptions{duration=" + duration + ", delay=" + delay + "}";
    }
}
