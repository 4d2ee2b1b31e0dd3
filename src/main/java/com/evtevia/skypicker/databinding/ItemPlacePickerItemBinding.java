/*
 * Base binding for one place-picker row. It holds the row's views as public final fields, plus the
 * PlacePickerItemVisual they display. Callers inflate the item_place_picker_item layout through
 * the static inflate methods, which return the concrete binding, and then pass a visual to
 * setVisual. The subclass turns that visual into text, colours and visibility.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.search.placepicker.viewmodel.PlacePickerItemVisual;

public abstract class ItemPlacePickerItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView addButton;
    @NonNull
    public final TextView chevronIcon;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView icon;
    @NonNull
    public final Space nestSpace;
    @NonNull
    public final TextView removeButton;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;
    protected PlacePickerItemVisual mVisual;

    /**
     * Receives views that the subclass has already cast and stores them for callers;
     * _localFieldCount is passed on to ViewDataBinding.
     */
    protected ItemPlacePickerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView addButton
        , Barrier buttonBarrier
        , TextView chevronIcon
        , View divider
        , TextView icon
        , Barrier iconBarrier
        , Space nestSpace
        , TextView removeButton
        , TextView subtitle
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.chevronIcon = chevronIcon;
        this.divider = divider;
        this.icon = icon;
        this.nestSpace = nestSpace;
        this.removeButton = removeButton;
        this.subtitle = subtitle;
        this.title = title;
    }
    /**
     * Null is allowed; the implementation stores the value and schedules a rebind.
     */
    public abstract void setVisual(@Nullable PlacePickerItemVisual visual);

    @NonNull
    public static ItemPlacePickerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default DataBindingComponent. attachToRoot adds the inflated view
        // to root, as it does with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPlacePickerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_place_picker_item and returns its binding cast to this
        // type.
        return ViewDataBinding.<ItemPlacePickerItemBinding>inflateInternal(inflater, com.skypicker.main.R.layout.item_place_picker_item, root, attachToRoot, component);
    }

}
