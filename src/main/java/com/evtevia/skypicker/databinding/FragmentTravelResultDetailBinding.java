/*
 * Holds the typed view references of a travel result detail screen, plus the
 * TravelResultDetailViewModel variable that the subclass reads when binding; this class has no
 * binding logic of its own. The subclass constructor supplies the views in parameter order, and
 * each is stored once in a final field.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.orbit.widget.OrbitButton;
import com.draviria.android.search.traveldetail.viewmodel.TravelResultDetailViewModel;
import com.draviria.android.search.traveldetail.widget.ItineraryDetailLayout;

abstract public class FragmentTravelResultDetailBinding extends ViewDataBinding {

    @NonNull
    public final OrbitButton buttonBook;
    @NonNull
    public final OrbitButton buttonClose;
    @NonNull
    public final OrbitButton buttonShare;
    /**
     * Receives the itinerary visual read from the view model's state in
     * FragmentTravelResultDetailBindingImpl.
     */
    @NonNull
    public final ItineraryDetailLayout detailItineraryLayout;
    @NonNull
    public final NestedScrollView detailScrollView;
    /**
     * Shows the loyalty points message; FragmentTravelResultDetailBindingImpl hides it when the
     * message is empty.
     */
    @NonNull
    public final TextView loyaltyPoints;
    @NonNull
    public final View resultDetailDivider;
    @NonNull
    public final FrameLayout stickyHeader;
    @NonNull
    public final View stickyHeaderSeparator;
    @NonNull
    public final TextView stickyHeaderText;
    @NonNull
    public final ConstraintLayout travelDetailRoot;

    /**
     * localFieldCount is forwarded to ViewDataBinding as the number of observable fields the
     * subclass registers. FragmentTravelResultDetailBindingImpl passes 3.
     */
    protected FragmentTravelResultDetailBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        OrbitButton buttonBook,
        OrbitButton buttonClose,
        OrbitButton buttonShare,
        ItineraryDetailLayout detailItineraryLayout,
        NestedScrollView detailScrollView,
        TextView loyaltyPoints,
        View resultDetailDivider,
        FrameLayout stickyHeader,
        View stickyHeaderSeparator,
        TextView stickyHeaderText,
        ConstraintLayout travelDetailRoot
    ) {
        super(bindingComponent, root, localFieldCount);
        this.buttonBook = buttonBook;
        this.buttonClose = buttonClose;
        this.buttonShare = buttonShare;
        this.detailItineraryLayout = detailItineraryLayout;
        this.detailScrollView = detailScrollView;
        this.loyaltyPoints = loyaltyPoints;
        this.resultDetailDivider = resultDetailDivider;
        this.stickyHeader = stickyHeader;
        this.stickyHeaderSeparator = stickyHeaderSeparator;
        this.stickyHeaderText = stickyHeaderText;
        this.travelDetailRoot = travelDetailRoot;
    }
    // variables
    protected TravelResultDetailViewModel mViewModel;
}
