/*
 * Shows a list of booking banners from a BannerViewModel. The view model's visual LiveData is
 * observed in slot 0. Each pass reads its banner list, shows the outer layout only when the list
 * has entries, and passes the list with the banner row layout to addChildren for the inner layout.
 * setViewModel raises 0x2, a LiveData change raises 0x1 through onFieldChange, and invalidateAll
 * raises 0x4; all three lead to the same full recompute.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WidgetBookingMyBookingBannersBindingImpl extends WidgetBookingMyBookingBannersBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null because the two layouts are found by their binding tags, not by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public WidgetBookingMyBookingBannersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses two slots: slot 0 is the outer LinearLayout, and slot 1 is the inner one that
        // receives the banner children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private WidgetBookingMyBookingBannersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable slot for the visual LiveData. The base class has no view fields,
        // so no views are passed up.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x4 so the first pass binds everything, since 0x4 lies inside 0x7.
        // There is no click listener in this binding, so 0x4 gates no separate step.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 97, matching notifyPropertyChanged(97) in setViewModel. Other ids return
        // false.
        if (97 == variableId) {
            setViewModel((com.draviria.android.booking.viewmodel.steps.traveldetails.banner.prebooking.BannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.booking.viewmodel.steps.traveldetails.banner.prebooking.BannerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs in 0x2, keeping any pending LiveData bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only observed field; other slots report no change.
            case 0 :
                return onChangeViewModelVisual((androidx.lifecycle.LiveData<com.draviria.android.booking.model.booking.ui.BookingBannerVisual>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisual(androidx.lifecycle.LiveData<com.draviria.android.booking.model.booking.ui.BookingBannerVisual> ViewModelVisual, int fieldId) {
        // Only field id 0 marks 0x1 and asks for a rebind.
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
        // The flags are copied and zeroed in one locked step, so a change made during binding
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.draviria.android.booking.model.booking.ui.BookingBannerVisual.BannerVisual> viewModelVisualBanners = null;
        androidx.lifecycle.LiveData<com.draviria.android.booking.model.booking.ui.BookingBannerVisual> viewModelVisual = null;
        com.draviria.android.booking.model.booking.ui.BookingBannerVisual visual = null;
        boolean viewModelVisualBannersNotEmptyViewModelVisualBannersNullInt0BooleanFalse = false;
        com.draviria.android.booking.viewmodel.steps.traveldetails.banner.prebooking.BannerViewModel viewModel = mViewModel;
        boolean viewModelVisualBannersEmpty = false;

        // Any of the three bits re-reads the view model, its LiveData and the banner list.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.visual
                    viewModelVisual = viewModel.getVisual();
                }
                // Points slot 0 at the current LiveData on every pass, so a new view model's
                // LiveData replaces the old one.
                updateLiveDataRegistration(0, viewModelVisual);


                // getValue may be null until the LiveData holds a value; the list then stays null.
                if (viewModelVisual != null) {
                    // read viewModel.visual.getValue()
                    visual = viewModelVisual.getValue();
                }


                if (visual != null) {
                    // read viewModel.visual.banners
                    viewModelVisualBanners = visual.getBanners();
                }


                // read (viewModel.visual.banners).isEmpty()
                viewModelVisualBannersEmpty = ((viewModelVisualBanners) != null) ? viewModelVisualBanners.isEmpty() : true;


                // read !(viewModel.visual.banners).isEmpty()
                viewModelVisualBannersNotEmptyViewModelVisualBannersNullInt0BooleanFalse = !viewModelVisualBannersEmpty;
        }
        // The outer layout is shown only for a non-empty list. For example, [] hides it and [a]
        // shows it. A null list or a null visual counts as empty and also hides it.
        if ((dirtyFlags & 0x7L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mboundView0, viewModelVisualBannersNotEmptyViewModelVisualBannersNullInt0BooleanFalse);
            // addChildren receives the list even when it is null or empty and the outer layout is
            // hidden. It is also given the layout_booking_banner row layout and a null final
            // argument.
            com.draviria.android.insurance.extension.LinearLayoutExtensionKt.addChildren(this.mboundView1, viewModelVisualBanners, com.skypicker.main.R.layout.layout_booking_banner, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.visual
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
