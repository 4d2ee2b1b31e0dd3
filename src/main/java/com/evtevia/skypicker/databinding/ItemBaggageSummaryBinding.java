/*
 * Declares the base binding for a baggage summary item. It exposes the item container, items
 * layout and price text view, and holds two bindable variables: the summary item visual and an
 * item background. Each variable has an abstract setter for subclasses and a getter that returns
 * the stored field.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBaggageSummaryBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemContainer;
    @NonNull
    public final android.widget.LinearLayout itemsLayout;
    @NonNull
    public final android.widget.TextView priceTextView;
    @Bindable
    protected com.draviria.android.baggage.model.ui.BaggageSummaryWidgetVisual.BaggageSummaryItemVisual mVisual;
    /**
     * The background is kept as a boxed Integer, so it can be null as well as a number.
     */
    @Bindable
    protected java.lang.Integer mItemBackground;

    protected ItemBaggageSummaryBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout itemContainer
        , android.widget.LinearLayout itemsLayout
        , android.widget.TextView priceTextView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemContainer = itemContainer;
        this.itemsLayout = itemsLayout;
        this.priceTextView = priceTextView;
    }
    public abstract void setVisual(@Nullable com.draviria.android.baggage.model.ui.BaggageSummaryWidgetVisual.BaggageSummaryItemVisual Visual);

    /**
     * Returns mVisual as it currently stands, which is null until it is assigned.
     */
    @Nullable
    public com.draviria.android.baggage.model.ui.BaggageSummaryWidgetVisual.BaggageSummaryItemVisual getVisual() {
        return mVisual;
    }

    public abstract void setItemBackground(@Nullable java.lang.Integer ItemBackground);


    @Nullable

    public java.lang.Integer getItemBackground() {

        // Returns the stored boxed value, which is null until assigned.
        return mItemBackground;

    }

}
