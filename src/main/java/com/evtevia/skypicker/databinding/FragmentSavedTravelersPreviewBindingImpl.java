/*
 * Binds the saved-traveler preview screen to a SavedTravelersPreviewViewModel. The progress bar
 * tracks whether the viewState LiveData holds ViewState.Loading, the travel-document container
 * follows isAddTravelDocumentVisible, and the button in slot 2 forwards clicks to onSave. Bits in
 * mDirtyFlags mark a viewState emission (0x1), a view-model swap (0x2) and full invalidation
 * (0x4). executeBindings takes and clears them under the lock, reads what the masks require, then
 * updates the matching views. The button listener is set only on full invalidation, which the
 * constructor triggers.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;

public class FragmentSavedTravelersPreviewBindingImpl extends FragmentSavedTravelersPreviewBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Five views are found by resource id, into slots 4 to 8; slots 0 to 3 come from the
        // layout's binding tags.
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(com.skypicker.main.R.id.content, 5);
        sViewsWithIds.put(com.skypicker.main.R.id.title, 6);
        sViewsWithIds.put(R.id.description, 7);
        sViewsWithIds.put(R.id.personal_details_container, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.draviria.android.orbit.widget.OrbitButton mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;

    public FragmentSavedTravelersPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the bindings array size, covering slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSavedTravelersPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, slot 0 for viewState. Views are passed in the base constructor's
        // parameter order, not slot order: content 5, description 7, header 4, progress bar 3,
        // personal details 8, title 6, travel document 1.
        super(bindingComponent, root, 1
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[3]
            , (com.draviria.android.savedtravelers.widget.PersonalDetailsWidget) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (com.draviria.android.savedtravelers.widget.TravelDocumentWidget) bindings[1]
            );
        this.loadingProgressBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 2 is the OrbitButton that carries the onSave click; it is held only here.
        this.mboundView2 = (com.draviria.android.orbit.widget.OrbitButton) bindings[2];
        this.mboundView2.setTag(null);
        this.travelDocumentContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        // Starts with bit 0x4 so the first pass binds both visibilities and the listener.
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
        // 97 is the id of the viewModel variable
        if (97 == variableId) {
            setViewModel((com.draviria.android.savedtravelers.viewmodel.SavedTravelersPreviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 hits masks 0x7 and 0x6 but not 0x4, so progress and travel-document visibility are
     * refreshed while the listener is left alone.
     */
    public void setViewModel(@Nullable com.draviria.android.savedtravelers.viewmodel.SavedTravelersPreviewViewModel ViewModel) {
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
    /**
     * Field id 0 marks bit 0x1, which only mask 0x7 includes. An emission refreshes the progress
     * bar but does not re-read isAddTravelDocumentVisible, since 0x1 & 0x6 is 0.
     */
    private boolean onChangeViewModelViewState(androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> ViewModelViewState, int fieldId) {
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
            // Zeroing under the same lock as the read means bits set during this pass trigger
            // another one rather than vanishing.
            mDirtyFlags = 0;
        }
        com.draviria.android.architecture.jetpack.state.ViewState viewModelViewStateGetValue = null;
        androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> viewModelViewState = null;
        com.draviria.android.savedtravelers.viewmodel.SavedTravelersPreviewViewModel viewModel = mViewModel;
        boolean viewModelIsAddTravelDocumentVisible = false;
        boolean viewState = false;

        // Any bit re-reads viewState; a null view model, null LiveData or null value all give
        // false.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.viewState
                    viewModelViewState = viewModel.getViewState();
                }
                // Re-points observation slot 0 at the current LiveData so its emissions reach
                // onFieldChange.
                updateLiveDataRegistration(0, viewModelViewState);


                if (viewModelViewState != null) {
                    // read viewModel.viewState.getValue()
                    viewModelViewStateGetValue = viewModelViewState.getValue();
                }


                // read com.draviria.android.architecture.jetpack.state.ViewState.Loading
                viewState = viewModelViewStateGetValue instanceof com.draviria.android.architecture.jetpack.state.ViewState.Loading;
        }
        // isAddTravelDocumentVisible is a plain getter, not LiveData, so it is re-read only on a
        // swap or full invalidation.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isAddTravelDocumentVisible
                    viewModelIsAddTravelDocumentVisible = viewModel.isAddTravelDocumentVisible();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.loadingProgressBar, viewState);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setOnClickListener(mCallback27);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.travelDocumentContainer, viewModelIsAddTravelDocumentVisible);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.draviria.android.savedtravelers.viewmodel.SavedTravelersPreviewViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Any click source calls onSave; with no view model set it is ignored.
        if (viewModelJavaLangObjectNull) {



            viewModel.onSave();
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
