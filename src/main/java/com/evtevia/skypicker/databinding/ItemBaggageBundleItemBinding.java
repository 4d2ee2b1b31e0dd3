/*
 * Declares the base binding for one baggage item row. It holds the count, icon, size and title
 * text views as public final fields and the current item in mItemVisual. Subclasses fill these in
 * through the constructor and implement setItemVisual.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBaggageBundleItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView baggageCountTextView;
    @NonNull
    public final android.widget.TextView baggageIconTextView;
    @NonNull
    public final android.widget.TextView baggageSizeTextView;
    @NonNull
    public final android.widget.TextView baggageTitleTextView;
    protected com.draviria.android.baggage.model.ui.BaggageBundleVisual.Item mItemVisual;

    protected ItemBaggageBundleItemBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.widget.TextView baggageCountTextView
        , android.widget.TextView baggageIconTextView
        , android.widget.TextView baggageSizeTextView
        , android.widget.TextView baggageTitleTextView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baggageCountTextView = baggageCountTextView;
        this.baggageIconTextView = baggageIconTextView;
        this.baggageSizeTextView = baggageSizeTextView;
        this.baggageTitleTextView = baggageTitleTextView;
    }
    public abstract void setItemVisual(@Nullable com.draviria.android.baggage.model.ui.BaggageBundleVisual.Item ItemVisual);
}
