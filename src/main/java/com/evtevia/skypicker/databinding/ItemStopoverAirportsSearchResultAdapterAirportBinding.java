/*
 * Base binding for a stopover airport search result row. It exposes an airline container, a
 * divider, an icon, a label, a sublabel and a selection checkbox, and keeps the AirportItemVisual
 * being shown in a protected field. A subclass implements setVisual to store that visual and
 * update the views. Both inflate methods delegate to ViewDataBinding.inflateInternal with the
 * item_stopover_airports_search_result_adapter_airport layout.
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

public abstract class ItemStopoverAirportsSearchResultAdapterAirportBinding extends ViewDataBinding {

    /**
     * These are assigned once in the constructor. The flightAirlineContainer argument is not
     * stored, so it has no field here.
     */
    public final android.widget.RelativeLayout airlineContainer;
    public final android.view.View itemDivider;
    public final android.widget.TextView itemIconTextView;
    public final android.widget.TextView itemLabelTextView;
    public final androidx.appcompat.widget.AppCompatCheckBox itemSelectedCheckBox;
    public final android.widget.TextView itemSublabel1TextView;
    /**
     * The subclass's setVisual writes this field, and it stays null until that is called.
     */
    protected com.draviria.android.search.picker.viewmodel.AirportItemVisual mVisual;

    protected ItemStopoverAirportsSearchResultAdapterAirportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout airlineContainer
        , android.widget.FrameLayout flightAirlineContainer
        , android.view.View itemDivider
        , android.widget.TextView itemIconTextView
        , android.widget.TextView itemLabelTextView
        , androidx.appcompat.widget.AppCompatCheckBox itemSelectedCheckBox
        , android.widget.TextView itemSublabel1TextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.airlineContainer = airlineContainer;
        this.itemDivider = itemDivider;
        this.itemIconTextView = itemIconTextView;
        this.itemLabelTextView = itemLabelTextView;
        this.itemSelectedCheckBox = itemSelectedCheckBox;
        this.itemSublabel1TextView = itemSublabel1TextView;
    }

    /**
     * Implementations decide how the visual is written to the views and when the rebind happens.
     */
    public abstract void setVisual(@Nullable com.draviria.android.search.picker.viewmodel.AirportItemVisual Visual);

    @NonNull
    public static ItemStopoverAirportsSearchResultAdapterAirportBinding inflate(@NonNull LayoutInflater inflater,
                                                                                @Nullable ViewGroup root, boolean attachToRoot) {
        // The three-argument form supplies DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemStopoverAirportsSearchResultAdapterAirportBinding inflate(@NonNull LayoutInflater inflater,
                                                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the layout's registered binding class is this type or one of its
        // subclasses.
        return (ItemStopoverAirportsSearchResultAdapterAirportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_stopover_airports_search_result_adapter_airport, root, attachToRoot, component);
    }

}
