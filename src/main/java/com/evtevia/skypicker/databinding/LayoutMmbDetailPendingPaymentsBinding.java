/*
 * Holds the views of the pending payments layout and the nullable view model. The header, icon and
 * title views are passed to the constructor, but only the card, the recycler and the subtitle are
 * kept as fields. A subclass implements setViewModel.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class LayoutMmbDetailPendingPaymentsBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView mmbDetailPendingPaymentsContent;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView pendingPaymentsRecyclerView;
    @NonNull
    public final android.widget.TextView pendingPaymentsSubtitleTextView;
    /**
     * Set only through setViewModel; it may be null, and the subclass reads it when bindings run.
     */
    @Bindable
    protected com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel mViewModel;
    /**
     * Parameter order must match the casts in the subclass constructor, because each argument
     * comes from a fixed slot of the bindings array.
     */
    protected LayoutMmbDetailPendingPaymentsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout headerContainer
        , androidx.cardview.widget.CardView mmbDetailPendingPaymentsContent
        , android.widget.ImageView pendingPaymentsIconTextView
        , androidx.recyclerview.widget.RecyclerView pendingPaymentsRecyclerView
        , android.widget.TextView pendingPaymentsSubtitleTextView
        , android.widget.TextView pendingPaymentsTitleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mmbDetailPendingPaymentsContent = mmbDetailPendingPaymentsContent;
        this.pendingPaymentsRecyclerView = pendingPaymentsRecyclerView;
        this.pendingPaymentsSubtitleTextView = pendingPaymentsSubtitleTextView;
    }
    public abstract void setViewModel(@Nullable com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel ViewModel);

}
