/*
 * Base type for the one-way item binding: it keeps the included content binding plus the listener
 * and visual that concrete subclasses store from their setters. inflate builds
 * R.layout.item_one_way through the data binding library, which returns the concrete subclass for
 * the layout, and the shorter overload passes the default component.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.search.travelform.adapter.TravelAdapter;
import com.draviria.android.search.travelform.viewmodel.OneWayTravelVisual;
import com.skypicker.main.R;

public abstract class ItemOneWayBinding extends ViewDataBinding {

    @NonNull
    public final ContentOneWayBinding content;
    /**
     * Written only by subclass setters; the getters below return whatever was last set, and null
     * before that.
     */
    protected TravelAdapter.OneWayTravelListener mOneWayTravelListener;
    protected OneWayTravelVisual mOneWayTravelVisual;

    protected ItemOneWayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ContentOneWayBinding content
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // content comes from the subclass's mapped bindings array and cannot be replaced
        // afterwards.
        this.content = content;
    }
    public abstract void setOneWayTravelListener(@Nullable TravelAdapter.OneWayTravelListener oneWayTravelListener);
    @Nullable
    public TravelAdapter.OneWayTravelListener getOneWayTravelListener() {
        return mOneWayTravelListener;
    }
    @Nullable
    public OneWayTravelVisual getOneWayTravelVisual() {
        return mOneWayTravelVisual;
    }
    public abstract void setOneWayTravelVisual(@Nullable OneWayTravelVisual oneWayTravelVisual);

    @NonNull
    public static ItemOneWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOneWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the inflated view
        // is not added to it.
        return (ItemOneWayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_one_way, root, attachToRoot, component);
    }
}
