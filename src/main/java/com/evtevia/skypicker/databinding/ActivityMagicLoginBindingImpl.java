/*
 * Drives the visibility of a fragment container and a progress bar from a TokenLoginViewModel's
 * viewState LiveData. The progress bar gets true only while the state is
 * ViewState.Loading.INSTANCE, and the container gets the inverse. setViewModel, invalidateAll and
 * LiveData changes arriving through onFieldChange each set a bit in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, re-registers the LiveData in slot 0
 * and pushes both booleans to the views. Every read or write of mDirtyFlags happens inside
 * synchronized(this).
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityMagicLoginBindingImpl extends ActivityMagicLoginBinding  {

    /**
     * Both lookup tables are null because every view this class keeps is reached through the
     * bindings array at indices 0 to 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The ProgressBar taken from bindings[2] receives the Loading flag, while the root FrameLayout
     * mboundView0 only has its tag cleared.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    public ActivityMagicLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of binding slots: indices 0, 1 and 2 are the root FrameLayout, the
        // FragmentContainerView and the ProgressBar, matching the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMagicLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is the viewState LiveData, watched through
        // updateLiveDataRegistration and dispatched in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            );
        this.fragmentContainer.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Queues the first bind so both views get a visibility before any view model is set; with
        // a null view model the state is null, not Loading, so the container gets true and the
        // progress bar false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because executeBindings treats any bit
                // in mask 0x7 the same way, so flag 2 (0x4) alone forces a full recompute.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so this reports pending work until the first
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 97 is routed to setViewModel; any other id returns false so the caller knows
        // this binding does not take that variable.
        if (97 == variableId) {
            setViewModel((com.draviria.android.login.ui.magic.TokenLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.login.ui.magic.TokenLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 1 (0x2) records a new view model; notifyPropertyChanged(97) then informs
            // property callbacks on this binding, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, the viewState LiveData registered in executeBindings; any
        // other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewState((androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewState(androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> ViewModelViewState, int fieldId) {
        // fieldId 0 is a change of the LiveData's value as a whole, which sets flag 0 (0x1) and
        // returns true to report the binding dirty.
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
        // Copy and clear the flags under the lock so that changes arriving during this pass set
        // fresh bits and trigger another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draviria.android.login.ui.magic.TokenLoginViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> viewModelViewState = null;
        com.draviria.android.architecture.jetpack.state.ViewState viewModelViewStateGetValue = null;
        boolean castObjViewModelViewStateGetValueLoadedINSTANCE = false;
        boolean viewModelViewStateGetValueLoadingINSTANCE = false;
        boolean castObjViewModelViewStateGetValueLoadingINSTANCE = false;

        if ((dirtyFlags & 0x7L) != 0) {



                // Slot 0 is re-registered on every pass, so it follows the current view model's
                // LiveData rather than one from a replaced view model.
                if (viewModel != null) {
                    // read viewModel.viewState
                    viewModelViewState = viewModel.getViewState();
                }
                updateLiveDataRegistration(0, viewModelViewState);


                // The check is by identity against the Loading singleton. For Loading the progress
                // bar gets true and the container false; for any other state, or a null LiveData
                // or value, the progress bar gets false and the container true.
                if (viewModelViewState != null) {
                    // read viewModel.viewState.getValue()
                    viewModelViewStateGetValue = viewModelViewState.getValue();
                }


                // read viewModel.viewState.getValue() == ViewState.Loading.INSTANCE
                viewModelViewStateGetValueLoadingINSTANCE = ((viewModelViewStateGetValue) == (com.draviria.android.architecture.jetpack.state.ViewState.Loading.INSTANCE));
                // read (viewModel.viewState.getValue() == ViewState.Loading.INSTANCE) ? true : false
                castObjViewModelViewStateGetValueLoadingINSTANCE = viewModelViewStateGetValueLoadingINSTANCE;
            // read !(viewModel.viewState.getValue() == ViewState.Loading.INSTANCE) ? true : false
            castObjViewModelViewStateGetValueLoadedINSTANCE = !castObjViewModelViewStateGetValueLoadingINSTANCE;
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Both calls sit under the same 0x7 mask and take opposite booleans, so the container
            // and progress bar are always updated together and never both get true.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.fragmentContainer, castObjViewModelViewStateGetValueLoadedINSTANCE);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.mboundView2, castObjViewModelViewStateGetValueLoadingINSTANCE);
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
