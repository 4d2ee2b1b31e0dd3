/*
 * Base binding for a place-picker row. It exposes a divider, an icon, a label and a sublabel view,
 * and keeps the SimplePlaceVisual currently bound to them. The subclass implements setSimplePlace
 * to store that value and schedule a rebind. getSimplePlace reads it back. Both inflate methods
 * delegate to ViewDataBinding.inflateInternal with the item_simple_places_picker_item layout.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public abstract class ItemSimplePlacesPickerItemBinding extends ViewDataBinding {

    public final android.view.View itemDivider;
    public final android.widget.TextView itemIconTextView;
    public final android.widget.TextView itemLabelTextView;
    public final android.widget.TextView itemSublabelTextView;
    /**
     * The subclass setter writes this field and getSimplePlace reads it. It stays null until a
     * place is set.
     */
    protected com.draviria.android.search.simpleplacepicker.viewmodel.SimplePlaceVisual mSimplePlace;

    protected ItemSimplePlacesPickerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View itemDivider
        , android.widget.TextView itemIconTextView
        , android.widget.TextView itemLabelTextView
        , android.widget.TextView itemSublabelTextView
        , android.widget.LinearLayout labelLayout
    ) {
        // The labelLayout argument is not kept in a field, so only the four views below are
        // reachable from outside.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemDivider = itemDivider;
        this.itemIconTextView = itemIconTextView;
        this.itemLabelTextView = itemLabelTextView;
        this.itemSublabelTextView = itemSublabelTextView;
    }

    /**
     * Implementations must store the value and request a rebind so the views pick it up.
     */
    public abstract void setSimplePlace(@Nullable com.draviria.android.search.simpleplacepicker.viewmodel.SimplePlaceVisual SimplePlace);
    @Nullable
    public com.draviria.android.search.simpleplacepicker.viewmodel.SimplePlaceVisual getSimplePlace() {
        // Returns the last value passed to setSimplePlace, or null if none has been set.
        return mSimplePlace;
    }

    @NonNull
    public static ItemSimplePlacesPickerItemBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent for callers that have none of their own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSimplePlacesPickerItemBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemSimplePlacesPickerItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_simple_places_picker_item, root, attachToRoot, component);
    }

}
