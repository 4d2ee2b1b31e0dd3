/*
 * Declares the typed binding for the restrictions layout. It holds one bindable
 * RestrictionsVisual.Items and public references to the data-source text, exclude button, list,
 * card, timeline guideline, and trip info icon, message and dotted timeline. inflate loads
 * R.layout.widget_travel_detail_restrictions through ViewDataBinding.inflateInternal. Callers then
 * pass the items with setVisual, whose effect is defined by the concrete subclass. getVisual
 * returns the last stored value, possibly null.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draviria.android.orbit.widget.OrbitButton;
import com.draviria.android.search.travelresults.restrictions.viewmodel.RestrictionsVisual;
import com.skypicker.main.R;
import com.evtevia.skypicker.widget.DottedLineView;

public abstract class WidgetTravelDetailRestrictionsBinding extends ViewDataBinding {

// variables
@Bindable
protected RestrictionsVisual.Items mVisual;

// views
@NonNull
public final TextView dataSource;
@NonNull
public final OrbitButton excludeButton;
@NonNull
public final RecyclerView recyclerView;
@NonNull
public final CardView restrictionsCard;
@NonNull
public final Guideline timelineGuideline;
@NonNull
public final ImageView tripInfoIcon;
@NonNull
public final TextView tripInfoMessage;
@NonNull
public final DottedLineView tripInfoTimeline;

    /**
     * Takes the layout's ten views in a fixed order that the subclass must match; eight of them
     * are exposed as public fields.
     */
    protected WidgetTravelDetailRestrictionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView dataSource
        , OrbitButton excludeButton
        , TextView info
        , RecyclerView recyclerView
        , CardView restrictionsCard
        , Guideline timelineGuideline
        , TextView title
        , ImageView tripInfoIcon
        , TextView tripInfoMessage
        , DottedLineView tripInfoTimeline
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dataSource = dataSource;
        this.excludeButton = excludeButton;
        this.recyclerView = recyclerView;
        this.restrictionsCard = restrictionsCard;
        this.timelineGuideline = timelineGuideline;
        this.tripInfoIcon = tripInfoIcon;
        this.tripInfoMessage = tripInfoMessage;
        this.tripInfoTimeline = tripInfoTimeline;
    }

    /**
     * The subclass stores the items and schedules a rebind, so the views update on the next
     * binding pass rather than during this call.
     */
    public abstract void setVisual(@Nullable RestrictionsVisual.Items visual);
    @Nullable
    public RestrictionsVisual.Items getVisual() {
        return mVisual;
    }

    @NonNull
    public static WidgetTravelDetailRestrictionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WidgetTravelDetailRestrictionsBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
            // inflateInternal inflates the restrictions layout and returns the binding created for
            // it, typed as this class.
            return ViewDataBinding.inflateInternal(inflater, R.layout.widget_travel_detail_restrictions, root, attachToRoot,
            component);
    }
}
