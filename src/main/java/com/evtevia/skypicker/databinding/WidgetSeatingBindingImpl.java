/*
 * Shows either a progress bar or the seating sector list inside a card, depending on the state
 * held by a seating view model. setViewModel stores the model and requests a rebind.
 * executeBindings reads the model's viewState LiveData, observes it on slot 0, and derives two
 * visibility booleans from its current value. Later changes to that LiveData return through
 * onFieldChange, set bit 0x1 and trigger the same recomputation.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.skypicker.main.R;

public class WidgetSeatingBindingImpl extends WidgetSeatingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The title view has an id but no expression, so it is mapped by id into slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.seating_title, 3);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public WidgetSeatingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the card root is 0, the progress bar 1, the sector list 2 and the title 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WidgetSeatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, for the viewState LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.seatingProgressBar.setTag(null);
        this.seatingSectors.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x4, which lies inside the 0x7 mask, so the first bind reads the
        // state.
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
        // Accepts only id 97, the same id that setViewModel passes to notifyPropertyChanged.
        if (97 == variableId) {
            setViewModel((com.draviria.android.ancillaries.viewmodel.booking.SeatingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * With a null model, the observer on slot 0 is removed and both views receive false.
     */
    public void setViewModel(@Nullable com.draviria.android.ancillaries.viewmodel.booking.SeatingViewModel ViewModel) {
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
                return onChangeViewModelViewState((androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewState(androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> ViewModelViewState, int fieldId) {
        // LiveData value changes are reported with fieldId 0; any other id is ignored.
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
        boolean viewModelViewStateViewStateShowContent = false;
        androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> viewModelViewState = null;
        boolean viewModelViewStateViewStateShowProgress = false;
        com.draviria.android.architecture.jetpack.state.ViewState viewModelViewStateGetValue = null;
        com.draviria.android.ancillaries.viewmodel.booking.SeatingViewModel viewModel = mViewModel;

        // 0x7 covers every bit (viewState 0x1, viewModel 0x2, full bind 0x4), so any pending
        // change recomputes both visibilities.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.viewState
                    viewModelViewState = viewModel.getViewState();
                }
                // Registering null when there is no model removes any earlier observer on slot 0.
                updateLiveDataRegistration(0, viewModelViewState);


                if (viewModelViewState != null) {
                    // read viewModel.viewState.value
                    viewModelViewStateGetValue = viewModelViewState.getValue();
                }


                // read ViewModel.viewState.value is ViewState.Loaded
                viewModelViewStateViewStateShowContent = (viewModelViewStateGetValue) instanceof com.draviria.android.architecture.jetpack.state.ViewState.Loaded;
                // read ViewModel.viewState.value is ViewState.Loading
                viewModelViewStateViewStateShowProgress = (viewModelViewStateGetValue) instanceof com.draviria.android.architecture.jetpack.state.ViewState.Loading;
        }
        // For example, a Loading value gives true for the progress bar. A null value, or a state
        // that is neither Loading nor Loaded, gives false to both views.
        if ((dirtyFlags & 0x7L) != 0) {
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.seatingProgressBar, viewModelViewStateViewStateShowProgress);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.seatingSectors, viewModelViewStateViewStateShowContent);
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
