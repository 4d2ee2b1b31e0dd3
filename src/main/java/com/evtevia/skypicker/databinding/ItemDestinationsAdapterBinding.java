/*
 * Holds one destination row's container, icon and two text views, along with the destination it
 * shows. The inflate overloads end in inflateInternal with item_destinations_adapter, and bind
 * wraps a view that already exists. The subclass supplies the four views and implements
 * setDestination, which stores the destination and queues a rebind that writes its name and
 * date-of-visit text.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Views and variable of item_destinations_adapter.xml (one destination of the trip services: its flag, name and date of visit in a tappable container); ItemDestinationsAdapterBindingImpl maps and binds them.
 */
public abstract class ItemDestinationsAdapterBinding extends ViewDataBinding {
    public final android.widget.LinearLayout destinationContainer;

    public final android.widget.ImageView iconImageView;

    public final android.widget.TextView nameTextView;

    public final android.widget.TextView dateTextView;

    /**
     * Written by the subclass's setDestination and read by getDestination and during rebinds; it
     * may be null.
     */
    protected com.draviria.android.managemybooking.model.ui.DestinationVisual mDestination;

    /**
     * The four views arrive in the subclass's cast order and are stored in final fields.
     */
    protected ItemDestinationsAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout destinationContainer
            , android.widget.ImageView iconImageView
            , android.widget.TextView nameTextView
            , android.widget.TextView dateTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.destinationContainer = destinationContainer;
        this.iconImageView = iconImageView;
        this.nameTextView = nameTextView;
        this.dateTextView = dateTextView;
    }

    /**
     * Implementations must store the value in mDestination and mark the binding dirty so the texts
     * refresh.
     */
    public abstract void setDestination(@Nullable com.draviria.android.managemybooking.model.ui.DestinationVisual destination);

    @Nullable
    public com.draviria.android.managemybooking.model.ui.DestinationVisual getDestination() {
        return mDestination;
    }

    public static ItemDestinationsAdapterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component for the caller.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDestinationsAdapterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Every other inflate overload in this class ends here or repeats this call with the
        // default component.
        return ViewDataBinding.<ItemDestinationsAdapterBinding>inflateInternal(inflater, R.layout.item_destinations_adapter, root, attachToRoot, component);
    }

    public static ItemDestinationsAdapterBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so no parent's layout params are applied.
        return ViewDataBinding.<ItemDestinationsAdapterBinding>inflateInternal(inflater, R.layout.item_destinations_adapter, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDestinationsAdapterBinding bind(View view) {
        // The cast relies on the view coming from item_destinations_adapter, which is passed as
        // the expected layout.
        return (ItemDestinationsAdapterBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_destinations_adapter);
    }
}
