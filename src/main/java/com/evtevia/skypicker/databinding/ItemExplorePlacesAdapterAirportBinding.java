/*
 * Declares the typed views and the bindable place variable for the airport row of the explore
 * places list, plus static inflate helpers. Inflation goes through ViewDataBinding.inflateInternal
 * with the item_explore_places_adapter_airport layout, and the subclass supplies setPlace and the
 * text updates. Of the four views passed to the constructor, only the label and sublabel text
 * views are kept as fields.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemExplorePlacesAdapterAirportBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView itemLabelTextView;
    @NonNull
    public final android.widget.TextView itemSublabel1TextView;
    /**
     * The airport place currently bound, set by the subclass and read in its bind pass.
     */
    @Bindable
    protected com.draviria.android.managemybooking.model.ui.ExploreAirportPlace mPlace;
    /**
     * Argument order must match the casts in the subclass constructor: container, icon, label,
     * sublabel.
     */
    protected ItemExplorePlacesAdapterAirportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout exploreLabelContainer
        , android.widget.TextView itemIconTextView
        , android.widget.TextView itemLabelTextView
        , android.widget.TextView itemSublabel1TextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLabelTextView = itemLabelTextView;
        this.itemSublabel1TextView = itemSublabel1TextView;
    }
    /**
     * Implementations store the place and schedule a rebind. Null is allowed.
     */
    public abstract void setPlace(@Nullable com.draviria.android.managemybooking.model.ui.ExploreAirportPlace Place);
    @NonNull
    public static ItemExplorePlacesAdapterAirportBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemExplorePlacesAdapterAirportBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast depends on the layout resource binding to this type.
        return (ItemExplorePlacesAdapterAirportBinding) ViewDataBinding.inflateInternal(inflater, com.skypicker.main.R.layout.item_explore_places_adapter_airport, root, attachToRoot, bindingComponent);
    }
}
