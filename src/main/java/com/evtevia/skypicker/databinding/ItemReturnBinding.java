/*
 * Declares the binding of the travel form's return row. It holds one included
 * ContentReturnBinding, plus two protected variable slots, a ReturnTravelVisual and a
 * ReturnTravelListener. Their setters are abstract and their getters return the stored values.
 * inflate creates the binding for R.layout.item_return with the default component. The subclass
 * fills the fields and passes the values to content on each binding pass.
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

/**
 * Binding of item_return.xml: the travel form's return row, the root including content_return; its visual and listener are handed on to the included binding.
 */
public abstract class ItemReturnBinding extends ViewDataBinding {

    /**
     * Final and non-null: the binding of the included layout, taken from the implementation's slot
     * 1.
     */
    @NonNull
    public final ContentReturnBinding content;
    /**
     * Written only by the implementation's setter; may be null, and the getter returns it
     * unchanged.
     */
    protected com.draviria.android.search.travelform.viewmodel.ReturnTravelVisual mReturnTravelVisual;
    protected com.draviria.android.search.travelform.adapter.TravelAdapter.ReturnTravelListener mReturnTravelListener;

    protected ItemReturnBinding(Object _bindingComponent, View _root, int _localFieldCount, ContentReturnBinding content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
    }

    /**
     * The implementation stores the value, marks the binding dirty and requests a rebind, so
     * content receives it on the next pass.
     */
    public abstract void setReturnTravelVisual(@Nullable com.draviria.android.search.travelform.viewmodel.ReturnTravelVisual returnTravelVisual);

    @Nullable
    public com.draviria.android.search.travelform.viewmodel.ReturnTravelVisual getReturnTravelVisual() {
        return mReturnTravelVisual;
    }

    public abstract void setReturnTravelListener(@Nullable com.draviria.android.search.travelform.adapter.TravelAdapter.ReturnTravelListener returnTravelListener);

    @Nullable
    public com.draviria.android.search.travelform.adapter.TravelAdapter.ReturnTravelListener getReturnTravelListener() {
        return mReturnTravelListener;
    }

    @NonNull
    public static ItemReturnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Unlike the other bindings, there is no overload taking a component; the default one is
        // always used.
        return ViewDataBinding.<ItemReturnBinding>inflateInternal(inflater, R.layout.item_return, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
