/*
 * Binds a fare-types step view model's viewState LiveData to two views, only one of which is
 * visible at a time. The skeleton widget shows while the state is ViewState.Loading, and the
 * fare-types widget shows otherwise. Setting the view model, or a change in the LiveData, sets a
 * dirty bit and requests a rebind. executeBindings takes a snapshot of the flags, clears them,
 * moves the LiveData subscription to the current model and sets both visibilities from one
 * instanceof test.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentBookingFareTypesStepBindingImpl extends FragmentBookingFareTypesStepBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentBookingFareTypesStepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the scroll root, 1 the fare-types widget and 2 the skeleton widget.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentBookingFareTypesStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observable id 0 for the viewState LiveData.
        super(bindingComponent, root, 1
            , (com.draviria.android.faretypes.widget.FareTypesWidget) bindings[1]
            , (com.draviria.android.ancillaries.widget.booking.ServiceChoiceSkeletonWidget) bindings[2]
            );
        this.fareTypes.setTag(null);
        this.fareTypesLoading.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside the 0x7 mask, so invalidation forces a full re-read.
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
        // Only id 97 is accepted; any other id returns false.
        boolean variableSet = true;
        // variable id of viewModel
        if (97 == variableId) {
            setViewModel((com.draviria.android.booking.viewmodel.steps.faretypes.FareTypesStepViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.booking.viewmodel.steps.faretypes.FareTypesStepViewModel ViewModel) {
        // The LiveData subscription is not touched here; executeBindings moves it to the new
        // model's viewState.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the only observable; any other id returns false.
                return onChangeViewModelViewState((androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewState(androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> ViewModelViewState, int fieldId) {
        // fieldId 0 marks a value change of the LiveData and sets bit 0x1 so the next bind
        // re-reads the state.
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
            // Copy and clear happen together under the lock, so a change that arrives mid-bind
            // sets fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draviria.android.booking.viewmodel.steps.faretypes.FareTypesStepViewModel viewModel = mViewModel;
        boolean viewModelViewStateIsLoading = false;
        boolean viewModelViewStateIsNotLoading = false;
        androidx.lifecycle.LiveData<? extends com.draviria.android.architecture.jetpack.state.ViewState> viewModelViewState = null;
        com.draviria.android.architecture.jetpack.state.ViewState viewModelViewStateValue = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.viewState
                    viewModelViewState = viewModel.getViewState();
                }
                // Runs even with null, so the old model's LiveData stops being observed when the
                // model is replaced or cleared.
                updateLiveDataRegistration(0, viewModelViewState);


                if (viewModelViewState != null) {
                    // read viewModel.viewState.getValue()
                    viewModelViewStateValue = viewModelViewState.getValue();
                }
                // read viewModel.viewState.getValue() instanceof ViewState.Loading
                viewModelViewStateIsLoading = viewModelViewStateValue instanceof com.draviria.android.architecture.jetpack.state.ViewState.Loading;
                // instanceof is false for null, so a missing view model or an empty LiveData
                // counts as not loading. The fare-types widget is then shown and the skeleton
                // hidden, and exactly one of the two is ever visible.
                viewModelViewStateIsNotLoading = !viewModelViewStateIsLoading;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Uses the boolean pair computed above.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.fareTypes, viewModelViewStateIsNotLoading);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.fareTypesLoading, viewModelViewStateIsLoading);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.viewState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
