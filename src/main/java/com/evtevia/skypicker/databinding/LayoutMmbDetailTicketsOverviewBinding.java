/*
 * Declares the abstract binding for the tickets overview section. It exposes the content card, the
 * ticket RecyclerView and the description TextView as public fields, and holds the bindable view
 * model. The generated subclass supplies setViewModel and drives these views from the view model's
 * LiveData.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel;

public abstract class LayoutMmbDetailTicketsOverviewBinding extends ViewDataBinding {

    @NonNull
    public final CardView mmbDetailTicketsOverviewContent;
    @NonNull
    public final RecyclerView mmbTicketsOverviewRecyclerView;
    @NonNull
    public final TextView mmbTicketsOverviewTextView;

    /**
     * The subclass writes this in setViewModel and reads it in executeBindings. It may be null, in
     * which case every bound value falls back to null or false.
     */
    @Bindable
    protected ManageMyBookingDetailViewModel mViewModel;

    protected LayoutMmbDetailTicketsOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                    CardView mmbDetailTicketsOverviewContent, RecyclerView mmbTicketsOverviewRecyclerView,
                                                    TextView mmbTicketsOverviewTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mmbDetailTicketsOverviewContent = mmbDetailTicketsOverviewContent;
        this.mmbTicketsOverviewRecyclerView = mmbTicketsOverviewRecyclerView;
        this.mmbTicketsOverviewTextView = mmbTicketsOverviewTextView;
    }

    public abstract void setViewModel(@Nullable ManageMyBookingDetailViewModel viewModel);
}
