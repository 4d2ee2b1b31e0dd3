/*
 * Abstract data-binding type for one saved-traveller row. It holds the container, the three text
 * views and the select icon as public final fields, plus the current traveler value. The subclass
 * passes the mapped views to the protected constructor and implements setTraveler, which stores
 * the value in mTraveler and schedules a rebind; getTraveler reads that field back. The static
 * factories inflate or bind this layout with the default binding component.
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
 * Views and variables of item_saved_travelers_list_adapter.xml (one saved traveller row: name, nationality, date of birth and the selection icon in a tappable container); ItemSavedTravelersListAdapterBindingImpl maps and binds them.
 */
public abstract class ItemSavedTravelersListAdapterBinding extends ViewDataBinding {
    public final android.widget.LinearLayout travelerContainer;

    public final android.widget.TextView nameTextView;

    public final android.widget.TextView nationalityTextView;

    public final android.widget.TextView dateOfBirthTextView;

    public final android.widget.ImageView selectIcon;

    /**
     * Holds the last value given to setTraveler; while it is null, the subclass writes no view.
     */
    protected com.draviria.android.savedtravelers.model.ui.TravelerSummaryVisual mTraveler;

    protected ItemSavedTravelersListAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout travelerContainer
            , android.widget.TextView nameTextView
            , android.widget.TextView nationalityTextView
            , android.widget.TextView dateOfBirthTextView
            , android.widget.ImageView selectIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.travelerContainer = travelerContainer;
        this.nameTextView = nameTextView;
        this.nationalityTextView = nationalityTextView;
        this.dateOfBirthTextView = dateOfBirthTextView;
        this.selectIcon = selectIcon;
    }

    /**
     * Implementations store the value and mark the binding dirty; the views change only on the
     * next executeBindings.
     */
    public abstract void setTraveler(@Nullable com.draviria.android.savedtravelers.model.ui.TravelerSummaryVisual traveler);

    @Nullable
    public com.draviria.android.savedtravelers.model.ui.TravelerSummaryVisual getTraveler() {
        return mTraveler;
    }

    public static ItemSavedTravelersListAdapterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSavedTravelersListAdapterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemSavedTravelersListAdapterBinding>inflateInternal(inflater, R.layout.item_saved_travelers_list_adapter, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view itself.
     */
    public static ItemSavedTravelersListAdapterBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.<ItemSavedTravelersListAdapterBinding>inflateInternal(inflater, R.layout.item_saved_travelers_list_adapter, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the base class result; view must be the root of this layout.
     */
    public static ItemSavedTravelersListAdapterBinding bind(View view) {
        return (ItemSavedTravelersListAdapterBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_saved_travelers_list_adapter);
    }
}
