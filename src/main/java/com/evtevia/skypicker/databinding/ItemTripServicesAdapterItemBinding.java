/*
 * Declares the binding for one row of the trip services list. It holds the name TextView, the note
 * TextView and the ConstraintLayout container, plus a TripServiceVisual that subclasses apply
 * through setTripService. The inflate helpers build it from item_trip_services_adapter_item, and
 * the three-argument form uses DataBindingUtil's default component.
 */
package com.evtevia.skypicker.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.managemybooking.model.ui.TripServiceVisual;
import com.skypicker.main.R;

public abstract class ItemTripServicesAdapterItemBinding extends ViewDataBinding {
    public final android.widget.TextView nameTextView;
    public final android.widget.TextView noteTextView;
    public final androidx.constraintlayout.widget.ConstraintLayout tripServiceContainer;
    /**
     * Set by setTripService and null until then; while it is null, binding leaves both text views
     * empty.
     */
    protected TripServiceVisual mTripService;

    protected ItemTripServicesAdapterItemBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView nameTextView
        , android.widget.TextView noteTextView
        , androidx.constraintlayout.widget.ConstraintLayout tripServiceContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameTextView = nameTextView;
        this.noteTextView = noteTextView;
        this.tripServiceContainer = tripServiceContainer;
    }
    public abstract void setTripService(TripServiceVisual tripService);

    public static ItemTripServicesAdapterItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTripServicesAdapterItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast relies on this layout resource producing a binding of this type.
        return (ItemTripServicesAdapterItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_trip_services_adapter_item, root, attachToRoot, bindingComponent);
    }
}
