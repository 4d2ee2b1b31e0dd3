/*
 * Binds a card that holds a linear layout to a summary banner view model. The card's visibility
 * follows whether the view model's visual LiveData holds a non-empty banner list, and that list,
 * with the layout_booking_banner resource, goes to addChildren for the inner layout. setViewModel
 * and LiveData changes each set a bit in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the lock and re-reads the whole chain from view model to
 * banner list. The LiveData is registered again on each rebind, so changes to its value arrive in
 * onFieldChange as local field 0.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WidgetBookingSummaryBannersBindingImpl extends WidgetBookingSummaryBannersBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the flags to bit 2 (0x4).
     */
    private long mDirtyFlags = -1L;
    public WidgetBookingSummaryBannersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 2-slot array: slot 0 is the root card and slot 1 the tagged linear
        // layout. There are no included layouts or id-only views, so both static tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private WidgetBookingSummaryBannersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the visual LiveData.
        super(bindingComponent, root, 1);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind applies values even while no view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, because bit 2 alone already passes every mask in
                // executeBindings, so any earlier bits would add nothing.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 97: id of the "viewModel" binding variable
        if (97 == variableId) {
            // A value of another type makes this cast throw ClassCastException; null is accepted
            // and clears the view model.
            setViewModel((com.draviria.android.booking.viewmodel.steps.traveldetails.banner.prebooking.SummaryBannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.booking.viewmodel.steps.traveldetails.banner.prebooking.SummaryBannerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 records a view model swap. It is set under the same lock executeBindings uses
            // to read and clear the flags, so a rebind in progress cannot wipe it unseen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered in executeBindings. Any other id is not
                // observed here and yields false, so no rebind is scheduled.
                return onChangeViewModelVisual((androidx.lifecycle.LiveData<com.draviria.android.booking.model.booking.ui.BookingBannerVisual>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisual(androidx.lifecycle.LiveData<com.draviria.android.booking.model.booking.ui.BookingBannerVisual> ViewModelVisual, int fieldId) {
        // Returning true tells the base class to schedule a rebind, and bit 0 makes
        // executeBindings re-read the LiveData value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing inside the lock means a change that arrives during this
            // pass sets fresh bits and triggers another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.draviria.android.booking.model.booking.ui.BookingBannerVisual> viewModelVisual = null;
        java.util.List<com.draviria.android.booking.model.booking.ui.BookingBannerVisual.BannerVisual> viewModelVisualBanners = null;
        boolean viewModelVisualBannersIsEmpty = true;
        boolean viewModelVisualBannersIsEmptyBooleanFalseBooleanTrue = false;
        com.draviria.android.booking.viewmodel.steps.traveldetails.banner.prebooking.SummaryBannerViewModel viewModel = mViewModel;
        com.draviria.android.booking.model.booking.ui.BookingBannerVisual viewModelVisualGetValue = null;

        // Any of the three bits triggers the full read, since the banners depend on both the view
        // model and the LiveData value.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.visual
                    viewModelVisual = viewModel.getVisual();
                }
                // Runs even when viewModelVisual is null, so a LiveData from a previous view model
                // is replaced in slot 0 and no longer drives rebinds.
                updateLiveDataRegistration(0, viewModelVisual);


                if (viewModelVisual != null) {
                    // read viewModel.visual.getValue()
                    viewModelVisualGetValue = viewModelVisual.getValue();
                }


                if (viewModelVisualGetValue != null) {
                    // read viewModel.visual.getValue().banners
                    viewModelVisualBanners = viewModelVisualGetValue.getBanners();
                }

                // A null view model, LiveData, value or list leaves isEmpty at its true default,
                // so a missing list gives the same false as an empty one. For example, two banners
                // give isEmpty false, and true is passed to setVisibility.
                if (viewModelVisualBanners != null) {
                    // read viewModel.visual.getValue().banners.isEmpty()
                    viewModelVisualBannersIsEmpty = viewModelVisualBanners.isEmpty();
                }


                // read viewModel.visual.getValue().banners.isEmpty() ? false : true
                viewModelVisualBannersIsEmptyBooleanFalseBooleanTrue = !viewModelVisualBannersIsEmpty;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mboundView0, viewModelVisualBannersIsEmptyBooleanFalseBooleanTrue);
            // Receives the list exactly as read, possibly null, together with the banner layout
            // resource and a null last argument.
            com.draviria.android.insurance.extension.LinearLayoutExtensionKt.addChildren(this.mboundView1, viewModelVisualBanners, com.skypicker.main.R.layout.layout_booking_banner, null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.visual
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
