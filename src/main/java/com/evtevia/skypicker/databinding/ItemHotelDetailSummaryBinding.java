/*
 * Declares the binding for a hotel summary row. It exposes the ConstraintLayout root and two
 * TextViews for an amount and a label. It also holds a bindable SummaryItemVisual field that a
 * subclass setter fills and its executeBindings reads.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.hotels.ui.detail.model.SummaryVisual;

public abstract class ItemHotelDetailSummaryBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout hotelSummaryItem;
    @NonNull
    public final TextView hotelSummaryItemAmount;
    @NonNull
    public final TextView hotelSummaryItemLabel;
    @Bindable
    protected SummaryVisual.SummaryItemVisual mData;

    protected ItemHotelDetailSummaryBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout hotelSummaryItem, TextView hotelSummaryItemAmount,
        TextView hotelSummaryItemLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hotelSummaryItem = hotelSummaryItem;
        this.hotelSummaryItemAmount = hotelSummaryItemAmount;
        this.hotelSummaryItemLabel = hotelSummaryItemLabel;
    }
}
