/*
 * Switches between a loading skeleton and the service-package container based on the view model's
 * current view state. executeBindings reads the view model's view-state LiveData, registers it in
 * observable slot 0, and shows the container unless the current value is ViewState.Loading. When
 * that LiveData emits, onFieldChange sets bit 1 so the next pass recomputes visibility. Bit 2
 * marks a replaced view model and bit 4 a full rebind.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draviria.android.architecture.jetpack.state.ViewState;
import com.draviria.android.booking.viewmodel.steps.kiwiservices.ServicePackageStepViewModel;
import com.skypicker.main.R;

public class FragmentBookingServicePackageStepBindingImpl extends FragmentBookingServicePackageStepBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // These two widgets have no binding expressions. They are registered by id so mapBindings
        // places them at indices 3 and 4, which the constructor casts below rely on.
        sViewsWithIds.put(R.id.service_packages_warning_widget, 3);
        sViewsWithIds.put(R.id.service_packages_widget, 4);
    }

    /**
     * The root scroll view is at index 0 and the toggled container at index 1.
     */
    private final androidx.core.widget.NestedScrollView scrollView;
    private final LinearLayout servicePackagesContainer;
    /**
     * Bit 1 means the view-state value changed, bit 2 means the view model was replaced and bit 4
     * means a full rebind. The initial -1 has all of them set.
     */
    private long mDirtyFlags = -1L;

    public FragmentBookingServicePackageStepBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
                                                        @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentBookingServicePackageStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                                         View root,
                                                         Object[] bindings) {
        // One observable slot, slot 0, is used for the view-state LiveData.
        super(bindingComponent, root, 1,
                (com.draviria.android.ancillaries.widget.booking.ServiceChoiceSkeletonWidget) bindings[2],
                (com.draviria.android.servicepackage.widget.ServicePackageWarningWidget) bindings[3],
                (com.draviria.android.servicepackage.widget.ServicePackageWidget) bindings[4]);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.servicePackagesContainer = (LinearLayout) bindings[1];
        this.servicePackagesContainer.setTag(null);
        this.servicePackagesLoadingWidget.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 forces the full pass, which rereads the view state and resets both
            // visibilities.
            mDirtyFlags = 4L;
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
        if (97 == variableId) {
            setViewModel((com.draviria.android.booking.viewmodel.steps.kiwiservices.ServicePackageStepViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ServicePackageStepViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // The next pass reads getViewState from the new model and moves the slot 0
            // registration to its LiveData.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registered field; any other slot reports no change.
                return onChangeViewModelViewState((androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelViewState(androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> viewModelViewState, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the binding dirty. Returning true
        // asks the framework to schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean widgetVisible = false;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> viewModelViewState = null;
        com.draviria.android.architecture.jetpack.state.ViewState viewModelViewStateGetValue = null;
        com.draviria.android.architecture.jetpack.viewmodel.ViewModel viewModel = mViewModel;
        // The mask 7 covers all three bits, so any pending change reruns the whole visibility
        // computation.
        if ((dirtyFlags & 7L) != 0) {
            if (viewModel != null) {
                // With no view model the LiveData stays null, and registering null in slot 0
                // clears any earlier observation.
                viewModelViewState = viewModel.getViewState();
            }
            updateLiveDataRegistration(0, viewModelViewState);
            if (viewModelViewState != null) {
                viewModelViewStateGetValue = viewModelViewState.getValue();
            }

            // Example: a Loading value makes this false, which hides the container and shows the
            // skeleton. A null value, from no view model or no emission yet, is not Loading, so
            // the container shows and the skeleton hides.
            widgetVisible = !(viewModelViewStateGetValue instanceof ViewState.Loading);
        }
        if ((dirtyFlags & 7L) != 0) {
            // The two views always receive opposite visibility, so exactly one of the container
            // and the skeleton is shown.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.servicePackagesContainer, widgetVisible);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.servicePackagesLoadingWidget, !widgetVisible);
        }
    }
}
