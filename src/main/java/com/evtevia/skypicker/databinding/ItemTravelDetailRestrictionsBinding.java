/*
 * Declares the typed surface of the item_travel_detail_restrictions layout: a country name, three
 * status icons and a message view, plus one visual variable. The static inflate and bind methods
 * go through the data binding library, which returns the concrete binding for this layout. That
 * binding's setVisual stores the value in mVisual, and getVisual reads it back.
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
 * Views and variable of item_travel_detail_restrictions.xml (one country of the travel restrictions: its name, the allowed / partly restricted / restricted icon and the message); ItemTravelDetailRestrictionsBindingImpl maps and binds them.
 */
public abstract class ItemTravelDetailRestrictionsBinding extends ViewDataBinding {
    /**
     * Views are final and assigned once from the mapped layout.
     */
    public final android.widget.TextView countryName;

    /**
     * One of three separate icon views, each a distinct field, so the layout must declare all
     * three ids.
     */
    public final android.widget.ImageView allowedIcon;

    public final android.widget.ImageView partiallyRestrictedIcon;

    public final android.widget.ImageView restrictedIcon;

    public final android.widget.TextView message;

    /**
     * Null until setVisual is called.
     */
    protected com.draviria.android.search.travelresults.restrictions.viewmodel.RestrictionsVisual.Item mVisual;

    /**
     * The concrete binding must pass the five views in this order, matching the declared fields.
     */
    protected ItemTravelDetailRestrictionsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView countryName
            , android.widget.ImageView allowedIcon
            , android.widget.ImageView partiallyRestrictedIcon
            , android.widget.ImageView restrictedIcon
            , android.widget.TextView message) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countryName = countryName;
        this.allowedIcon = allowedIcon;
        this.partiallyRestrictedIcon = partiallyRestrictedIcon;
        this.restrictedIcon = restrictedIcon;
        this.message = message;
    }

    /**
     * Implementations store the value in mVisual; null is accepted.
     */
    public abstract void setVisual(@Nullable com.draviria.android.search.travelresults.restrictions.viewmodel.RestrictionsVisual.Item visual);

    @Nullable
    public com.draviria.android.search.travelresults.restrictions.viewmodel.RestrictionsVisual.Item getVisual() {
        return mVisual;
    }

    public static ItemTravelDetailRestrictionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTravelDetailRestrictionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is true, root must be non-null so the inflated view can be attached.
        return ViewDataBinding.<ItemTravelDetailRestrictionsBinding>inflateInternal(inflater, R.layout.item_travel_detail_restrictions, root, attachToRoot, component);
    }

    public static ItemTravelDetailRestrictionsBinding inflate(LayoutInflater inflater) {
        // Inflates detached; the caller adds getRoot() to a hierarchy.
        return ViewDataBinding.<ItemTravelDetailRestrictionsBinding>inflateInternal(inflater, R.layout.item_travel_detail_restrictions, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTravelDetailRestrictionsBinding bind(View view) {
        // The view must come from item_travel_detail_restrictions, since the result is cast to
        // this type.
        return (ItemTravelDetailRestrictionsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_travel_detail_restrictions);
    }
}
