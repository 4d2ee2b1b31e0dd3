/*
 * Exposes the included content_nomad_departure binding together with a departure visual and a
 * travel listener. Subclasses implement the two setters, and the getters return whatever was last
 * stored. The single inflate entry point always uses the default component.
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
 * Binding of item_nomad_departure.xml: the travel form's nomad departure row, the root including content_nomad_departure; its visual and listener are handed on to the included binding.
 */
public abstract class ItemNomadDepartureBinding extends ViewDataBinding {

    /**
     * The included layout's own binding; its views are reached through it.
     */
    @NonNull
    public final ContentNomadDepartureBinding content;
    /**
     * Both fields are null until their setters run; the getters return them unchanged.
     */
    protected com.draviria.android.search.travelform.viewmodel.NomadDepartureVisual mNomadDepartureVisual;
    protected com.draviria.android.search.travelform.adapter.TravelAdapter.NomadTravelListener mNomadTravelListener;

    protected ItemNomadDepartureBinding(Object _bindingComponent, View _root, int _localFieldCount, ContentNomadDepartureBinding content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
    }

    public abstract void setNomadDepartureVisual(@Nullable com.draviria.android.search.travelform.viewmodel.NomadDepartureVisual nomadDepartureVisual);

    @Nullable
    public com.draviria.android.search.travelform.viewmodel.NomadDepartureVisual getNomadDepartureVisual() {
        return mNomadDepartureVisual;
    }

    public abstract void setNomadTravelListener(@Nullable com.draviria.android.search.travelform.adapter.TravelAdapter.NomadTravelListener nomadTravelListener);

    @Nullable
    public com.draviria.android.search.travelform.adapter.TravelAdapter.NomadTravelListener getNomadTravelListener() {
        return mNomadTravelListener;
    }

    @NonNull
    public static ItemNomadDepartureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates under root with attachToRoot as given and returns the binding made for layout
        // item_nomad_departure.
        return ViewDataBinding.<ItemNomadDepartureBinding>inflateInternal(inflater, R.layout.item_nomad_departure, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
