/*
 * Declares the binding type for one passenger-summary row: the row's public views, the
 * PassengerSummaryVisual it shows, and the abstract setter that a concrete binding implements. The
 * static inflate methods build the row from its layout and return the matching binding.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;

public abstract class ItemPassengerSummariesAdapterBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout containerOverlay;
    @NonNull
    public final com.draviria.android.managemybooking.widget.MmbLuggageList luggageListWidget;
    @NonNull
    public final android.widget.ImageView nationalityFlag;
    @NonNull
    public final android.widget.TextView passengerName;
    @NonNull
    public final android.view.View selectedPointerView;

    // variables
    @Nullable
    protected com.draviria.android.managemybooking.model.ui.PassengerSummaryVisual mPassenger;

    protected ItemPassengerSummariesAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.FrameLayout containerOverlay
        , com.draviria.android.managemybooking.widget.MmbLuggageList luggageListWidget
        , android.widget.ImageView nationalityFlag
        , android.widget.TextView passengerName
        , android.view.View selectedPointerView
    ) {
        // The base binding is set up with the root and component first; then each view argument
        // callers need is stored as a public field.
        super(_bindingComponent, _root, _localFieldCount);
        this.containerOverlay = containerOverlay;
        this.luggageListWidget = luggageListWidget;
        this.nationalityFlag = nationalityFlag;
        this.passengerName = passengerName;
        this.selectedPointerView = selectedPointerView;
    }
    public abstract void setPassenger(@Nullable com.draviria.android.managemybooking.model.ui.PassengerSummaryVisual Passenger);
    /**
     * Uses the library's default binding component, which is the one set through DataBindingUtil
     * or null if none was set.
     */
    @NonNull
    public static ItemPassengerSummariesAdapterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates item_passenger_summaries_adapter and returns its binding; attachToRoot decides
     * whether the row is added to root right away, and root may be null.
     */
    @NonNull
    @Deprecated
    public static ItemPassengerSummariesAdapterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemPassengerSummariesAdapterBinding>inflateInternal(inflater, R.layout.item_passenger_summaries_adapter, root, attachToRoot, component);
    }
}
