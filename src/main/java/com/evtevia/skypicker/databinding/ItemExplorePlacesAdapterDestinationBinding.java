/*
 * Declares the typed views and the bindable place variable for the destination row of the explore
 * places list, plus static inflate helpers. Inflation goes through ViewDataBinding.inflateInternal
 * with the item_explore_places_adapter_destination layout, and the subclass supplies setPlace and
 * the text updates. The constructor takes four views but keeps only the label and sublabel as
 * public fields.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemExplorePlacesAdapterDestinationBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView itemLabelTextView;
    @NonNull
    public final android.widget.TextView itemSublabel1TextView;
    /**
     * The destination place currently bound, written by the subclass's setPlace and read in its
     * bind pass.
     */
    @Bindable
    protected com.draviria.android.managemybooking.model.ui.ExploreDestinationPlace mPlace;
    /**
     * Parameter order must match the subclass casts: container, icon, label, sublabel.
     */
    protected ItemExplorePlacesAdapterDestinationBinding(Object _bindingComponent, View _root, int _localFieldCount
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
     * Implementations store the place and schedule a rebind. Null is permitted.
     */
    public abstract void setPlace(@Nullable com.draviria.android.managemybooking.model.ui.ExploreDestinationPlace Place);
    @NonNull
    public static ItemExplorePlacesAdapterDestinationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemExplorePlacesAdapterDestinationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if the layout resource binds to this type.
        return (ItemExplorePlacesAdapterDestinationBinding) ViewDataBinding.inflateInternal(inflater, com.skypicker.main.R.layout.item_explore_places_adapter_destination, root, attachToRoot, bindingComponent);
    }
}
