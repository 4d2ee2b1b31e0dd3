/*
 * Abstract binding for the flight-header layout that holds eight of its views as public final
 * fields: booking id and state texts, the info bar, the state icon, an image switcher, the flights
 * container, a share button and a decoration view. Both inflate methods take only a LayoutInflater
 * and inflate with no parent and without attaching, so the caller places the returned root view
 * itself.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public abstract class WidgetFlightHeaderLayoutBinding extends ViewDataBinding {

        @NonNull
    public final TextView bookingIdTextView;
    @NonNull
    public final LinearLayout bookingInfoBar;
    @NonNull
    public final TextView bookingStateIcon;
    @NonNull
    public final TextView bookingStateTextView;
    @NonNull
    public final com.evtevia.skypicker.widget.SensorImageSwitcher flightPlaceImageSwitcher;
    @NonNull
    public final LinearLayout flightsContainer;
    @NonNull
    public final com.draviria.android.orbit.widget.OrbitButton shareFlightButton;
    @NonNull
    public final View verticalDecoration;

    /**
     * The subclass passes views already resolved from the layout; each is stored once and never
     * reassigned.
     */
    protected WidgetFlightHeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView bookingIdTextView
        , LinearLayout bookingInfoBar
        , TextView bookingStateIcon
        , TextView bookingStateTextView
        , com.evtevia.skypicker.widget.SensorImageSwitcher flightPlaceImageSwitcher
        , LinearLayout flightsContainer
        , com.draviria.android.orbit.widget.OrbitButton shareFlightButton
        , View verticalDecoration
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookingIdTextView = bookingIdTextView;
        this.bookingInfoBar = bookingInfoBar;
        this.bookingStateIcon = bookingStateIcon;
        this.bookingStateTextView = bookingStateTextView;
        this.flightPlaceImageSwitcher = flightPlaceImageSwitcher;
        this.flightsContainer = flightsContainer;
        this.shareFlightButton = shareFlightButton;
        this.verticalDecoration = verticalDecoration;
    }

    @NonNull
    public static WidgetFlightHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WidgetFlightHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false attach mean the inflated root is not attached to any parent
        // here.
        return ViewDataBinding.<WidgetFlightHeaderLayoutBinding>inflateInternal(inflater, R.layout.widget_flight_header_layout, null, false, component);
    }
}
