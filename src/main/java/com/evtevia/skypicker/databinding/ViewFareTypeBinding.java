/*
 * Holds the four views of the fare type layout and the two values bound to it, and provides the
 * ways to inflate that layout or bind an existing view to it. A subclass passes the views into the
 * constructor and implements the two setters, which store into the protected fields that the
 * getters read. Every inflate overload ends in inflateInternal with the same layout id. They
 * differ only in parent, attach flag and component.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Views and variables of view_fare_type.xml; ViewFareTypeBindingImpl maps and binds them.
 */
public abstract class ViewFareTypeBinding extends ViewDataBinding {
    public final android.widget.ImageView iconImageView;

    public final android.widget.TextView priceTextView;

    public final android.view.View selectionView;

    public final android.widget.TextView titleTextView;

    /**
     * Boxed, so it stays null until setHasProductStyle stores a value; the getter returns it
     * unchanged.
     */
    protected java.lang.Boolean mHasProductStyle;

    /**
     * Null until setVisual stores a value; getVisual reads it back.
     */
    protected com.draviria.android.faretypes.model.ui.FareTypesVisual.FareTypeVisual mVisual;

    protected ViewFareTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView iconImageView
            , android.widget.TextView priceTextView
            , android.view.View selectionView
            , android.widget.TextView titleTextView) {
        // The base class receives the local field count, which is the number of observable fields
        // the binding should track.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImageView = iconImageView;
        this.priceTextView = priceTextView;
        this.selectionView = selectionView;
        this.titleTextView = titleTextView;
    }

    public abstract void setHasProductStyle(java.lang.Boolean hasProductStyle);

    public java.lang.Boolean getHasProductStyle() {
        return mHasProductStyle;
    }

    public abstract void setVisual(com.draviria.android.faretypes.model.ui.FareTypesVisual.FareTypeVisual visual);

    public com.draviria.android.faretypes.model.ui.FareTypesVisual.FareTypeVisual getVisual() {
        return mVisual;
    }

    public static ViewFareTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Fills in the default component. With attachToRoot true the inflated root is added to
        // root; with false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewFareTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ViewFareTypeBinding>inflateInternal(inflater, R.layout.view_fare_type, root, attachToRoot, component);
    }

    public static ViewFareTypeBinding inflate(LayoutInflater inflater) {
        // Same as the three-argument form with no parent and attachToRoot false, so the caller
        // must add the root view to a hierarchy itself.
        return ViewDataBinding.<ViewFareTypeBinding>inflateInternal(inflater, R.layout.view_fare_type, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ViewFareTypeBinding bind(View view) {
        // The cast holds only if view is the root of a view_fare_type layout.
        return (ViewFareTypeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_fare_type);
    }
}
