/*
 * Declares the nomad final destination row's binding. inflate builds the concrete binding from the
 * layout using the default binding component. The subclass implements the two abstract setters,
 * which store a variable and schedule a rebind, and the getters read the stored values back.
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
 * Binding of item_nomad_final_destination.xml: the travel form's nomad final destination row, the root including content_nomad_final_destination; its visual and listener are handed on to the included binding.
 */
public abstract class ItemNomadFinalDestinationBinding extends ViewDataBinding {

    /**
     * Binding of the included layout, which the subclass constructor takes from the slots that
     * mapBindings filled; it is non-null once the binding is constructed.
     */
    @NonNull
    public final ContentNomadFinalDestinationBinding content;
    /**
     * Written by the subclass setter and may be null; executeBindings in the subclass passes it to
     * content unchanged.
     */
    protected com.draviria.android.search.travelform.viewmodel.NomadFinalDestinationVisual mNomadFinalDestinationVisual;
    protected com.draviria.android.search.travelform.adapter.TravelAdapter.NomadTravelListener mNomadTravelListener;

    /**
     * _localFieldCount is how many observable slots the base class tracks; the subclass passes 1.
     */
    protected ItemNomadFinalDestinationBinding(Object _bindingComponent, View _root, int _localFieldCount, ContentNomadFinalDestinationBinding content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
    }

    public abstract void setNomadFinalDestinationVisual(@Nullable com.draviria.android.search.travelform.viewmodel.NomadFinalDestinationVisual nomadFinalDestinationVisual);

    @Nullable
    public com.draviria.android.search.travelform.viewmodel.NomadFinalDestinationVisual getNomadFinalDestinationVisual() {
        return mNomadFinalDestinationVisual;
    }

    public abstract void setNomadTravelListener(@Nullable com.draviria.android.search.travelform.adapter.TravelAdapter.NomadTravelListener nomadTravelListener);

    @Nullable
    public com.draviria.android.search.travelform.adapter.TravelAdapter.NomadTravelListener getNomadTravelListener() {
        return mNomadTravelListener;
    }

    /**
     * Uses DataBindingUtil's default component, so binding adapters resolve through it;
     * attachToRoot true adds the row to root.
     */
    @NonNull
    public static ItemNomadFinalDestinationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemNomadFinalDestinationBinding>inflateInternal(inflater, R.layout.item_nomad_final_destination, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
