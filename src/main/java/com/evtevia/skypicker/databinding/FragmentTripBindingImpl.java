/*
 * Binds the trip layout to a TripViewModel, driving the paid guarantee banner and its divider from
 * two LiveData values and a click callback. setViewModel and invalidateAll set bits in
 * mDirtyFlags, and a LiveData emission sets bit 0x1 or 0x2 through onFieldChange. executeBindings
 * then clears the bits, re-registers the LiveData it reads and pushes only the values whose bits
 * were set. The slot numbers 0 and 1 used in updateLiveDataRegistration must match the cases in
 * onFieldChange.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;

public class FragmentTripBindingImpl extends FragmentTripBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 7 hold views without binding expressions. Slots 0 to 2 are the root, the
        // divider and the banner.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.expandable_container, 3);
        sViewsWithIds.put(R.id.trip_info_handle_view, 4);
        sViewsWithIds.put(R.id.flight_header_widget, 5);
        sViewsWithIds.put(R.id.expand_flight_icon, 6);
        sViewsWithIds.put(R.id.detail_itinerary_layout, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentTripBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indices 0 to 7, matching the highest mapped index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentTripBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves the two LiveData registration slots.
        super(bindingComponent, root, 2
            , (com.draviria.android.search.traveldetail.widget.ItineraryDetailLayout) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (com.evtevia.skypicker.widget.ExpandableLinearLayout) bindings[3]
            , (com.evtevia.skypicker.widget.FlightHeaderLayout) bindings[5]
            , (android.view.View) bindings[1]
            , (com.draviria.android.guarantee.widget.PaidGuaranteeBanner) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.guaranteeDivider.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.paidGuaranteeBanner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside every mask executeBindings tests (0xd, 0xe, 0xc), so a full
                // invalidation refreshes visibility, guarantee and click handler.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than the view model's, so a caller knows the variable belongs
     * elsewhere.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of viewModel
        if (97 == variableId) {
            setViewModel((com.draviria.android.managemybooking.viewmodel.TripViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is in all three masks, so a new view model re-reads everything. A null one
     * unregisters both LiveData values, hides the banner and passes a null guarantee and click
     * handler.
     */
    public void setViewModel(@Nullable com.draviria.android.managemybooking.viewmodel.TripViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration: 0 for visibility, 1
        // for the guarantee.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsPaidGuaranteeVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPaidGuarantee((androidx.lifecycle.LiveData<com.draviria.android.guarantee.model.logic.PaidGuarantee>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole LiveData value changed. Any other id returns false and schedules
     * nothing.
     */
    private boolean onChangeViewModelIsPaidGuaranteeVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsPaidGuaranteeVisible, int fieldId) {
        // 0 means all fields changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaidGuarantee(androidx.lifecycle.LiveData<com.draviria.android.guarantee.model.logic.PaidGuarantee> ViewModelPaidGuarantee, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so an emission that arrives during the bind sets new
        // bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsPaidGuaranteeVisible = null;
        boolean viewModelIsPaidGuaranteeVisibleGetValue = false;
        com.draviria.android.managemybooking.viewmodel.TripViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.draviria.android.guarantee.model.logic.PaidGuarantee> viewModelPaidGuarantee = null;
        com.draviria.android.guarantee.model.logic.PaidGuarantee viewModelPaidGuaranteeGetValue = null;
        kotlin.jvm.functions.Function2 viewModelOnPaidGuaranteeClick = null;

        // 0xf is the union of all four bits; with none set, the view model is not read at all.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8 together, so visibility is re-read when its LiveData emits,
            // the view model changes or everything is invalidated. An emission on the guarantee
            // alone (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPaidGuaranteeVisible()
                        viewModelIsPaidGuaranteeVisible = viewModel.isPaidGuaranteeVisible();
                    }
                    // Registers this LiveData in slot 0 in place of any earlier one. Passing null
                    // removes the registration. LiveData is observed only while the binding has a
                    // lifecycle owner.
                    updateLiveDataRegistration(0, viewModelIsPaidGuaranteeVisible);


                    if (viewModelIsPaidGuaranteeVisible != null) {
                        // read viewModel.isPaidGuaranteeVisible().getValue()
                        viewModelIsPaidGuaranteeVisibleGetValue = safeUnbox(viewModelIsPaidGuaranteeVisible.getValue());
                    }
            }
            // 0xc leaves out both LiveData bits: the click handler is not observed, so only a view
            // model change or full invalidation re-reads it.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getOnPaidGuaranteeClick()
                        viewModelOnPaidGuaranteeClick = viewModel.getOnPaidGuaranteeClick();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPaidGuarantee()
                        viewModelPaidGuarantee = viewModel.getPaidGuarantee();
                    }
                    // Slot 1 is the guarantee LiveData, the same slot onFieldChange maps to bit
                    // 0x2.
                    updateLiveDataRegistration(1, viewModelPaidGuarantee);


                    if (viewModelPaidGuarantee != null) {
                        // read viewModel.getPaidGuarantee().getValue()
                        viewModelPaidGuaranteeGetValue = viewModelPaidGuarantee.getValue();
                    }
            }
        }
        // Example: visibility LiveData emits true with no other change, so the flags are 0x1. Only
        // this block matches, the divider and banner are shown, and the banner keeps its last
        // guarantee and click handler.
        if ((dirtyFlags & 0xdL) != 0) {
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.guaranteeDivider, viewModelIsPaidGuaranteeVisibleGetValue);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.paidGuaranteeBanner, viewModelIsPaidGuaranteeVisibleGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Receives null when the view model or the LiveData value is absent.
            com.draviria.android.guarantee.widget.PaidGuaranteeBanner.setPaidGuarantee(this.paidGuaranteeBanner, viewModelPaidGuaranteeGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            com.draviria.android.guarantee.widget.PaidGuaranteeBanner.setOnClick(this.paidGuaranteeBanner, viewModelOnPaidGuaranteeClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isPaidGuaranteeVisible()
        flag 1 (0x2L): viewModel.paidGuarantee
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
