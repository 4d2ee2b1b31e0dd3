/*
 * Holds references to the eight named views of a baggage bundle item layout and declares one bound
 * variable, the bundle's visual model. The protected constructor stores each view as given in a
 * public final field. A subclass must implement setBaggageBundleVisual, and the
 * mBaggageBundleVisual field is declared here for it.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBaggageBundleBinding extends ViewDataBinding{
        @NonNull
    public final android.widget.TextView baggageBundleCheckbox;
        @NonNull
    public final android.widget.TextView baggageBundlePrice;
        @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
        @NonNull
    public final android.widget.LinearLayout itemsLayout;
        @NonNull
    public final android.view.View noteDivider;
        @NonNull
    public final android.widget.TextView noteIconTextView;
        @NonNull
    public final android.widget.TextView noteTextView;
        @NonNull
    public final android.widget.LinearLayout tooltipLayout;

    /**
     * Parameters follow the fields' alphabetical order and are stored without null checks.
     */
    protected ItemBaggageBundleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView baggageBundleCheckbox
        , android.widget.TextView baggageBundlePrice
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.LinearLayout itemsLayout
        , android.view.View noteDivider
        , android.widget.TextView noteIconTextView
        , android.widget.TextView noteTextView
        , android.widget.LinearLayout tooltipLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baggageBundleCheckbox = baggageBundleCheckbox;
        this.baggageBundlePrice = baggageBundlePrice;
        this.contentLayout = contentLayout;
        this.itemsLayout = itemsLayout;
        this.noteDivider = noteDivider;
        this.noteIconTextView = noteIconTextView;
        this.noteTextView = noteTextView;
        this.tooltipLayout = tooltipLayout;
    }
    /**
     * Nullable, so a caller may clear the item's bound model; how the views respond is left to the
     * subclass.
     */
    public abstract void setBaggageBundleVisual(@Nullable com.draviria.android.baggage.model.ui.BaggageBundleVisual baggageBundleVisual);

    /**
     * Nothing in this class assigns it, so it stays null until a subclass does.
     */
    @Nullable
    protected com.draviria.android.baggage.model.ui.BaggageBundleVisual mBaggageBundleVisual;
}
