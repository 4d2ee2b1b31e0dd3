/*
 * Binds the pending flight change alert widget to a ManageMyBookingDetailViewModel. Its visibility
 * follows the isPendingFlightChangesAlertVisible LiveData. Its title and button text come from
 * string resources, and its button click goes through mCallback1 back to _internalCallbackOnClick,
 * which calls onPendingFlightChangeClicked. Dirty bits are 0x1 for the LiveData, 0x2 for a new
 * model and 0x4 for a full refresh. setViewModel, the LiveData callback and invalidateAll set
 * bits, and executeBindings consumes them under the lock.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.skypicker.main.R;

public class LayoutMmbDetailPendingFlightChangeAlertBindingImpl extends LayoutMmbDetailPendingFlightChangeAlertBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are found by id; the one-slot bindings array holds only the root alert widget at
     * index 0.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Created once in the constructor with source id 1. Because this class is the Listener, clicks
     * come back to _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public LayoutMmbDetailPendingFlightChangeAlertBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutMmbDetailPendingFlightChangeAlertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.draviria.android.managemybooking.widget.MmbAlertWidget) bindings[0]
            );
        this.mmbDetailPendingFlightChangeAlert.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that sets the text and listener, and it also lies inside the
                // 0x7 visibility mask.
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
        if (97 == variableId) {
            setViewModel((com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is in mask 0x7 but not in 0x4, so a new model refreshes visibility without
            // setting the title, button text or listener again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed LiveData; any other slot returns false.
                return onChangeViewModelIsPendingFlightChangesAlertVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsPendingFlightChangesAlertVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsPendingFlightChangesAlertVisible, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsPendingFlightChangesAlertVisibleGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsPendingFlightChangesAlertVisible = null;
        java.lang.Boolean viewModelIsPendingFlightChangesAlertVisibleGetValue = false;
        com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel viewModel = mViewModel;

        // 0x7 covers every bit, so any change re-reads and re-registers the single LiveData. A
        // null model or null value gives false through the Boolean default and safeUnbox.
        if ((dirtyFlags & 0x7L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.isPendingFlightChangesAlertVisible
                        viewModelIsPendingFlightChangesAlertVisible = viewModel.isPendingFlightChangesAlertVisible();
                    }
                    updateLiveDataRegistration(0, viewModelIsPendingFlightChangesAlertVisible);


                    if (viewModelIsPendingFlightChangesAlertVisible != null) {
                        // read viewModel.isPendingFlightChangesAlertVisible.getValue()
                        viewModelIsPendingFlightChangesAlertVisibleGetValue = viewModelIsPendingFlightChangesAlertVisible.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPendingFlightChangesAlertVisible.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsPendingFlightChangesAlertVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPendingFlightChangesAlertVisibleGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mmbDetailPendingFlightChangeAlert, androidxDatabindingViewDataBindingSafeUnboxViewModelIsPendingFlightChangesAlertVisibleGetValue);
        }
        // Runs only on a full refresh, because the strings and the click listener do not depend on
        // the view model.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mmbDetailPendingFlightChangeAlert.setButtonTitle(this.mmbDetailPendingFlightChangeAlert.getResources()
                    .getString(R.string.mobile_mmb_change_flight_booking_details_view_alternative_flights_button));
            com.draviria.android.managemybooking.widget.MmbAlertWidget.setOnButtonClick(this.mmbDetailPendingFlightChangeAlert, mCallback1);
            this.mmbDetailPendingFlightChangeAlert.setTitle(this.mmbDetailPendingFlightChangeAlert.getResources()
                    .getString(R.string.mobile_mmb_change_flight_booking_details_alternative_flights_found_text));
        }
    }
    /**
     * sourceId is not checked; mCallback1 is the only source. mViewModel is read once into a
     * local, so the null check and the call use the same reference even if setViewModel runs in
     * between. With no model, a click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onPendingFlightChangeClicked();
        }
    }
    /* flag mapping
        flag 0 (0x1L)ViewModelIsPendingFlightChangesAlertVisible
        flag 1 (0x2L)viewModel
        flag 2 (0x4L)null
    flag mapping end*/
}
