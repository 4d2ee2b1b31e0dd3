/*
 * Holds the typed references for the car results screen: the included header binding, the overlay
 * container, the sliding overlay layout and a vertical divider.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evtevia.skypicker.widget.SlidingOverlayLayout;

public abstract class ActivityCarsResultsBinding extends ViewDataBinding {

    @NonNull
    public final LayoutCarsResultsHeaderBinding header;

    @NonNull
    public final ConstraintLayout overlayContainer;

    @NonNull
    public final SlidingOverlayLayout slidingOverlayLayout;

    @NonNull
    public final View verticalDivider;

    /**
     * Both fragment containers are accepted but not stored. The header, overlay container, sliding
     * layout and divider become fields.
     */
    protected ActivityCarsResultsBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutCarsResultsHeaderBinding header, ConstraintLayout overlayContainer, FrameLayout resultsFragmentContainer, FrameLayout rightFragmentContainer, SlidingOverlayLayout slidingOverlayLayout, View verticalDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.overlayContainer = overlayContainer;
        this.slidingOverlayLayout = slidingOverlayLayout;
        this.verticalDivider = verticalDivider;
    }
}
