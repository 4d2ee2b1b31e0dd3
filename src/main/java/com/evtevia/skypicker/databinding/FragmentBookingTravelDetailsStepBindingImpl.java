/*
 * Maps the travel-details layout onto the base class's widget fields without any data-driven view
 * updates. The eight widgets are registered by id at indices 1 to 8, with the root scroll view at
 * 0, and the constructor passes them to the base class in its parameter order. invalidateAll and
 * executeBindings only set and clear the pending flag, so no view is written after construction.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public class FragmentBookingTravelDetailsStepBindingImpl extends FragmentBookingTravelDetailsStepBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These indices must match the bindings[] casts in the constructor below; changing one
        // without the other puts the wrong view in a field or fails the cast.
        sViewsWithIds.put(R.id.trip_info_detail, 1);
        sViewsWithIds.put(R.id.pre_booking_banners, 2);
        sViewsWithIds.put(R.id.throw_away_banner, 3);
        sViewsWithIds.put(R.id.combined_trip_banner, 4);
        sViewsWithIds.put(R.id.important_baggage_banner, 5);
        sViewsWithIds.put(R.id.hand_bags_only_banner, 6);
        sViewsWithIds.put(R.id.passenger_list_widget, 7);
        sViewsWithIds.put(R.id.contact_info, 8);
    }

    /**
     * The root view at index 0. It stays private because the base class has no field for it.
     */
    private final androidx.core.widget.NestedScrollView scrollView;
    private long mDirtyFlags = -1L;

    public FragmentBookingTravelDetailsStepBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
                                                       @NonNull View root) {
        // 9 slots cover the root plus the eight registered widgets.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentBookingTravelDetailsStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                                        View root,
                                                        Object[] bindings) {
        // A count of 0 means no observable fields, so no LiveData or observable change ever marks
        // this binding dirty.
        super(bindingComponent, root, 0,
                (com.draviria.android.booking.widget.steps.traveldetails.banner.combinedtripinfo.CombinedTripInfoBannerWidget) bindings[4],
                (com.draviria.android.booking.widget.steps.traveldetails.contactinfo.ContactInfoWidget) bindings[8],
                (com.draviria.android.booking.widget.steps.traveldetails.banner.handbagsonlyinfo.HandBagsOnlyInfoBannerWidget) bindings[6],
                (com.draviria.android.booking.widget.steps.traveldetails.banner.importantbaggageinfo.ImportantBaggageInfoBannerWidget) bindings[5],
                (com.draviria.android.booking.widget.passengerlist.PassengerListWidget) bindings[7],
                (com.draviria.android.booking.widget.steps.traveldetails.banner.prebooking.BannersWidget) bindings[2],
                (com.draviria.android.booking.widget.steps.traveldetails.banner.throwawayinfo.ThrowAwayInfoBannerWidget) bindings[3],
                (com.draviria.android.booking.widget.steps.traveldetails.tripinfodetail.TripInfoDetailWidget) bindings[1]);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings reports true from this point until executeBindings clears the
            // flag.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 97 is accepted and returns true; any other id returns false.
        if (97 == variableId) {
            setViewModel((com.draviria.android.booking.viewmodel.steps.traveldetails.TravelDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.booking.viewmodel.steps.traveldetails.TravelDetailsViewModel viewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, so hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
}
