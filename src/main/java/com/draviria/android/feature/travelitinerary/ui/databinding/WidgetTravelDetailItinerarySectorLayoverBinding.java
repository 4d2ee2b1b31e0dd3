/*
 * Abstract binding for the sector layover layout, holding its single TextView and a bindable
 * StringValue. The concrete subclass implements setLayoverText. The static inflate methods inflate
 * the layout through ViewDataBinding.inflateInternal and return the typed binding.
 */
package com.draviria.android.feature.travelitinerary.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.feature.travelitinerary.ui.R;
import com.draviria.android.shared.utils.StringValue;

public abstract class WidgetTravelDetailItinerarySectorLayoverBinding extends ViewDataBinding {
    @NonNull
    public final TextView itinerarySectorNightsText;

    @Bindable
    protected StringValue mLayoverText;

    protected WidgetTravelDetailItinerarySectorLayoverBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView itinerarySectorNightsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itinerarySectorNightsText = itinerarySectorNightsText;
    }

    public abstract void setLayoverText(@Nullable StringValue layoverText);

    @NonNull
    public static WidgetTravelDetailItinerarySectorLayoverBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WidgetTravelDetailItinerarySectorLayoverBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout resource; attachToRoot decides whether the new view is added to
        // root.
        return ViewDataBinding.<WidgetTravelDetailItinerarySectorLayoverBinding>inflateInternal(inflater,
            R.layout.widget_travel_detail_itinerary_sector_layover, root, attachToRoot, component);
    }
}
