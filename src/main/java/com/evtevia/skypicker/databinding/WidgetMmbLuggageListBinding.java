package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of widget_mmb_luggage_list.xml (a passenger's bags on the booking detail); WidgetMmbLuggageListBindingImpl
 * maps them.
 */
public abstract class WidgetMmbLuggageListBinding extends ViewDataBinding {

    public final RecyclerView luggageList;

    protected WidgetMmbLuggageListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView luggageList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.luggageList = luggageList;
    }
}
