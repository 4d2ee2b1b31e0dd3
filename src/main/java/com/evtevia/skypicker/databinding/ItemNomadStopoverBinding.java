/*
 * Abstract binding for the nomad stopover row. The inflate and bind factories build it for
 * item_nomad_stopover, the subclass implements the two setters, and the getters return what was
 * last set. The included content binding is fixed at construction and exposed as content.
 */
package com.evtevia.skypicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

/**
 * Views and variables of item_nomad_stopover.xml; ItemNomadStopoverBindingImpl maps and binds them.
 */
public abstract class ItemNomadStopoverBinding extends ViewDataBinding {
    /**
     * Binding of the included content layout, set once by the constructor.
     */
    public final com.evtevia.skypicker.databinding.ContentNomadStopoverBinding content;

    /**
     * Last value passed to setNomadStopoverVisual; null until a value is set.
     */
    protected com.draviria.android.search.travelform.viewmodel.NomadStopoverVisual mNomadStopoverVisual;

    /**
     * Last listener passed to setNomadTravelListener; null until a listener is set.
     */
    protected com.draviria.android.search.travelform.adapter.TravelAdapter.NomadTravelListener mNomadTravelListener;

    /**
     * _localFieldCount tells the base class how many observable slots to track.
     */
    protected ItemNomadStopoverBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.evtevia.skypicker.databinding.ContentNomadStopoverBinding content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
    }

    public abstract void setNomadStopoverVisual(com.draviria.android.search.travelform.viewmodel.NomadStopoverVisual nomadStopoverVisual);

    public com.draviria.android.search.travelform.viewmodel.NomadStopoverVisual getNomadStopoverVisual() {
        return mNomadStopoverVisual;
    }

    public abstract void setNomadTravelListener(com.draviria.android.search.travelform.adapter.TravelAdapter.NomadTravelListener nomadTravelListener);

    public com.draviria.android.search.travelform.adapter.TravelAdapter.NomadTravelListener getNomadTravelListener() {
        return mNomadTravelListener;
    }

    /**
     * Delegates with DataBindingUtil's default component, which binding adapters resolve through.
     */
    public static ItemNomadStopoverBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * component is the binding component handed to inflateInternal; attachToRoot true adds the new
     * view to root.
     */
    public static ItemNomadStopoverBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemNomadStopoverBinding>inflateInternal(inflater, R.layout.item_nomad_stopover, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the view is not attached and gets no layout params from a
     * container.
     */
    public static ItemNomadStopoverBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.<ItemNomadStopoverBinding>inflateInternal(inflater, R.layout.item_nomad_stopover, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from item_nomad_stopover; the layout id selects which binding
     * the mapper creates.
     */
    public static ItemNomadStopoverBinding bind(View view) {
        return (ItemNomadStopoverBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_nomad_stopover);
    }
}
