/*
 * Declares the typed view handles for one multicity travel segment layout and three variables a
 * subclass binds to it: a MulticitySegmentVisual, a TravelAdapter.MulticitySegmentViewHolder and a
 * TravelAdapter.MulticityTravelListener. Subclasses pass the views to the constructor and
 * implement the three setters.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.draviria.android.orbit.widget.OrbitButton;
import com.draviria.android.search.travelform.adapter.TravelAdapter;
import com.draviria.android.search.travelform.viewmodel.MulticitySegmentVisual;

public abstract class ContentMulticitySegmentBinding extends ViewDataBinding {
    public final OrbitButton addSegmentButton;
    public final TextView deleteSegmentButton;
    public final LinearLayout departureContainer;
    public final TextView departureTextView;
    public final LinearLayout fromContainer;
    public final TextView fromTextView;
    public final TextView segmentTitleTextView;
    public final LinearLayout toContainer;
    public final TextView toTextView;

    protected MulticitySegmentVisual mMulticitySegmentVisual;
    protected TravelAdapter.MulticitySegmentViewHolder mViewHolder;
    protected TravelAdapter.MulticityTravelListener mMulticityTravelListener;

    /**
     * Views arrive in alphabetical order of name. The three icon views and segmentTitleContainer
     * are accepted but not kept as fields, yet they must still be passed in position for the
     * remaining fields to be filled correctly.
     */
    protected ContentMulticitySegmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, OrbitButton addSegmentButton, TextView deleteSegmentButton,
        LinearLayout departureContainer, TextView departureIconTextView,
        TextView departureTextView, LinearLayout fromContainer, TextView fromIconTextView,
        TextView fromTextView, LinearLayout segmentTitleContainer,
        TextView segmentTitleTextView, LinearLayout toContainer, TextView toIconTextView,
        TextView toTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addSegmentButton = addSegmentButton;
        this.deleteSegmentButton = deleteSegmentButton;
        this.departureContainer = departureContainer;
        this.departureTextView = departureTextView;
        this.fromContainer = fromContainer;
        this.fromTextView = fromTextView;
        this.segmentTitleTextView = segmentTitleTextView;
        this.toContainer = toContainer;
        this.toTextView = toTextView;
    }

    /**
     * These three setters are the only shown way to fill the protected variables above, and all
     * three are null until called.
     */
    public abstract void setMulticitySegmentVisual(MulticitySegmentVisual multicitySegmentVisual);

    public abstract void setViewHolder(TravelAdapter.MulticitySegmentViewHolder viewHolder);

    public abstract void setMulticityTravelListener(TravelAdapter.MulticityTravelListener multicityTravelListener);
}
