/*
 * Abstract binding for the place picker header. The inflate and bind factories build it for
 * item_place_picker_header, and the constructor stores the two buttons, the barrier and the title
 * as public fields. The subclass implements setVisual, and getVisual returns the last visual set,
 * or null before any is set.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Views and variables of item_place_picker_header.xml; ItemPlacePickerHeaderBindingImpl maps and binds them.
 */
public abstract class ItemPlacePickerHeaderBinding extends ViewDataBinding {
    public final com.draviria.android.orbit.widget.OrbitButton addAllButton;

    /**
     * ConstraintLayout barrier; it positions other views and shows no content.
     */
    public final androidx.constraintlayout.widget.Barrier buttonBarrier;

    public final com.draviria.android.orbit.widget.OrbitButton removeAllButton;

    /**
     * Header title text view.
     */
    public final android.widget.TextView title;

    /**
     * Set by setVisual in the subclass; may be null.
     */
    protected com.draviria.android.search.placepicker.viewmodel.PlacePickerHeaderVisual mVisual;

    /**
     * The views arrive in the order in which the subclass maps them.
     */
    protected ItemPlacePickerHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.draviria.android.orbit.widget.OrbitButton addAllButton
            , androidx.constraintlayout.widget.Barrier buttonBarrier
            , com.draviria.android.orbit.widget.OrbitButton removeAllButton
            , android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addAllButton = addAllButton;
        this.buttonBarrier = buttonBarrier;
        this.removeAllButton = removeAllButton;
        this.title = title;
    }

    /**
     * Storing the visual and scheduling a rebind are left to the subclass.
     */
    public abstract void setVisual(com.draviria.android.search.placepicker.viewmodel.PlacePickerHeaderVisual visual);

    public com.draviria.android.search.placepicker.viewmodel.PlacePickerHeaderVisual getVisual() {
        return mVisual;
    }

    /**
     * Delegates with DataBindingUtil's default component.
     */
    public static ItemPlacePickerHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot true adds the new header to root.
     */
    public static ItemPlacePickerHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemPlacePickerHeaderBinding>inflateInternal(inflater, R.layout.item_place_picker_header, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the header is not attached.
     */
    public static ItemPlacePickerHeaderBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.<ItemPlacePickerHeaderBinding>inflateInternal(inflater, R.layout.item_place_picker_header, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from item_place_picker_header.
     */
    public static ItemPlacePickerHeaderBinding bind(View view) {
        return (ItemPlacePickerHeaderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_place_picker_header);
    }
}
