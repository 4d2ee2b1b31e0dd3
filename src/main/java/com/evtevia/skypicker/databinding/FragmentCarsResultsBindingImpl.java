/*
 * Binds the cars results screen to a CarsResultsViewModel. Three ObservableBoolean fields of its
 * state drive the visibility of the try-again button, the loading bar, and the back and close
 * buttons, and three click listeners forward to the view model. Each change sets a bit in
 * mDirtyFlags (0x1 try again, 0x2 loading, 0x4 back, 0x8 view model, 0x10 full refresh) and
 * requests a rebind. executeBindings copies and clears the bits under the lock and updates only
 * the views whose mask matches. Clicks come back through _internalCallbackOnClick, keyed by the id
 * each listener was built with.
 */
package com.evtevia.skypicker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implementing the callback interface lets every listener instance route its clicks back here with
 * its own source id.
 */
public class FragmentCarsResultsBindingImpl extends FragmentCarsResultsBinding implements com.evtevia.skypicker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings needs only the id table below.
        sIncludes = null;
        // These views are found by id and placed in slots 5 to 8; slots 0 to 4 hold the root and
        // the four views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.skypicker.main.R.id.results_list, 5);
        sViewsWithIds.put(com.skypicker.main.R.id.tags_gradient, 6);
        sViewsWithIds.put(com.skypicker.main.R.id.filter_tag_layout, 7);
        sViewsWithIds.put(com.skypicker.main.R.id.buttons_guideline, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback39;
    /**
     * The constructor builds each listener with a source id: mCallback38 carries 1 (close),
     * mCallback39 carries 2 (try again) and mCallback40 carries 3 (back).
     */
    private final android.view.View.OnClickListener mCallback40;
    private final android.view.View.OnClickListener mCallback38;

    public FragmentCarsResultsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 root, 1 loading bar, 2 close, 3 try again, 4 back, 5 results list, 6
        // gradient, 7 filter tags, 8 guideline.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCarsResultsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, one for each ObservableBoolean read from the state.
        super(bindingComponent, root, 3
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[2]
            , (com.draviria.android.search.travelresults.widget.FilterTagLayout) bindings[7]
            , (com.evtevia.skypicker.widget.MaterialProgressBar) bindings[1]
            , (com.evtevia.skypicker.widget.shimmer.ShimmerRecyclerView) bindings[5]
            , (android.view.View) bindings[6]
            , (com.draviria.android.orbit.widget.OrbitButton) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.backButton.setTag(null);
        this.closeButton.setTag(null);
        this.loadingProgressBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tryAgainButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 2);
        mCallback40 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 3);
        mCallback38 = new com.evtevia.skypicker.generated.callback.OnClickListener(this, 1);
        // Sets 0x10, so the first pass attaches the click listeners and reads every state field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 belongs to every mask in executeBindings (0x19, 0x1a, 0x1c) and is the only
                // bit that attaches the listeners, so it forces a complete pass.
                mDirtyFlags = 0x10L;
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
        // Any id other than 97 leaves the binding unchanged and returns false.
        boolean variableSet = true;
        // 97 is the generated id of the viewModel variable
        if (97 == variableId) {
            setViewModel((com.draviria.android.search.cars.viewmodel.CarsResultsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.draviria.android.search.cars.viewmodel.CarsResultsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 belongs to all three per-field masks, so a new view model causes all three
            // booleans to be re-read.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 match the updateRegistration calls for try again, loading and back;
        // unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStateIsTryAgainButtonVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelStateIsLoadingProgressVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelStateIsBackButtonVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStateIsTryAgainButtonVisible(androidx.databinding.ObservableBoolean ViewModelStateIsTryAgainButtonVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only field id 0 (the whole value) counts as a change here and in the two
                        // handlers below.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelStateIsLoadingProgressVisible(androidx.databinding.ObservableBoolean ViewModelStateIsLoadingProgressVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // 0x2 feeds only the 0x1a mask, so a loading change updates just the
                        // progress bar.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelStateIsBackButtonVisible(androidx.databinding.ObservableBoolean ViewModelStateIsBackButtonVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // 0x4 feeds the 0x1c mask, which updates both the back and close buttons.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset under the lock; bits set after this point schedule another pass
            // instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every read and visibility update in this pass uses the same view model.
        com.draviria.android.architecture.viewmodel.ViewModel viewModel = mViewModel;
        boolean viewModelStateIsTryAgainButtonVisibleGet = false;
        androidx.databinding.ObservableBoolean viewModelStateIsTryAgainButtonVisible = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelStateIsBackButtonVisibleGet = false;
        boolean viewModelStateIsLoadingProgressVisibleGet = false;
        androidx.databinding.ObservableBoolean viewModelStateIsLoadingProgressVisible = null;
        androidx.databinding.ObservableBoolean viewModelStateIsBackButtonVisible = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelStateIsLoadingProgressVisibleGet = false;
        boolean viewModelStateIsBackButtonVisibleGet = false;
        com.draviria.android.search.cars.viewmodel.CarsResultsViewModel.State viewModelState = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelStateIsTryAgainButtonVisibleGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelStateIsBackButtonVisibleGet1 = false;

        // 0x1f is the union of all five bits; if none is set there is nothing to read.
        if ((dirtyFlags & 0x1fL) != 0) {
            if (viewModel != null) {
                    // read viewModel.state
                viewModelState = (com.draviria.android.search.cars.viewmodel.CarsResultsViewModel.State) viewModel.getState();
            }


            // Example: a try-again change sets 0x1. Then 0x1 & 0x19 is nonzero, while 0x1 & 0x1a
            // and 0x1 & 0x1c are zero, so only this block and the try-again visibility update run.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModelState != null) {
                        // read viewModel.state.isTryAgainButtonVisible
                        viewModelStateIsTryAgainButtonVisible = viewModelState.isTryAgainButtonVisible();
                    }
                    // Runs even when the observable is null, which drops the old listener so a
                    // previous state can no longer set 0x1.
                    updateRegistration(0, viewModelStateIsTryAgainButtonVisible);


                // With no view model, state or observable, the value stays false, so the button is
                // given false.
                if (viewModelStateIsTryAgainButtonVisible != null) {
                    // read viewModel.state.isTryAgainButtonVisible.get()
                    viewModelStateIsTryAgainButtonVisibleGet = viewModelStateIsTryAgainButtonVisible.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.state.isTryAgainButtonVisible.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelStateIsTryAgainButtonVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStateIsTryAgainButtonVisibleGet);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModelState != null) {
                        // read viewModel.state.isLoadingProgressVisible
                        viewModelStateIsLoadingProgressVisible = viewModelState.isLoadingProgressVisible();
                    }
                    updateRegistration(1, viewModelStateIsLoadingProgressVisible);


                if (viewModelStateIsLoadingProgressVisible != null) {
                    // read viewModel.state.isLoadingProgressVisible.get()
                    viewModelStateIsLoadingProgressVisibleGet = viewModelStateIsLoadingProgressVisible.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.state.isLoadingProgressVisible.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelStateIsLoadingProgressVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStateIsLoadingProgressVisibleGet);
            }
            // The back flag is read once and used twice: the back button gets it and the close
            // button gets its negation, so exactly one of them receives true. For example, true
            // gives back true and close false.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModelState != null) {
                        // read viewModel.state.backButtonVisible
                        viewModelStateIsBackButtonVisible = viewModelState.isBackButtonVisible();
                    }
                    updateRegistration(2, viewModelStateIsBackButtonVisible);


                if (viewModelStateIsBackButtonVisible != null) {
                    // read viewModel.state.backButtonVisible.get()
                    viewModelStateIsBackButtonVisibleGet = viewModelStateIsBackButtonVisible.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.state.backButtonVisible.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelStateIsBackButtonVisibleGet1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStateIsBackButtonVisibleGet);


                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.state.backButtonVisible.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelStateIsBackButtonVisibleGet = !androidxDatabindingViewDataBindingSafeUnboxViewModelStateIsBackButtonVisibleGet1;
            }
        }
        // Only the full-refresh bit attaches listeners, so they are set by the constructor's
        // invalidateAll and not on each state change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.backButton.setOnClickListener(mCallback40);
            this.closeButton.setOnClickListener(mCallback38);
            this.tryAgainButton.setOnClickListener(mCallback39);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Each boolean goes to the setVisibility extension, which decides the view's actual
            // visibility.
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.backButton, androidxDatabindingViewDataBindingSafeUnboxViewModelStateIsBackButtonVisibleGet1);
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.closeButton, androidxDatabindingViewDataBindingSafeUnboxViewModelStateIsBackButtonVisibleGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.loadingProgressBar, androidxDatabindingViewDataBindingSafeUnboxViewModelStateIsLoadingProgressVisibleGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            com.evtevia.skypicker.extension.ViewExtensionsKt.setVisibility(this.tryAgainButton, androidxDatabindingViewDataBindingSafeUnboxViewModelStateIsTryAgainButtonVisibleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.draviria.android.search.cars.viewmodel.CarsResultsViewModel viewModel = mViewModel;



        // mViewModel was copied into a local above, so the null check and the call see the same
        // reference. With no view model set, a click does nothing, and an unknown source id falls
        // through the switch.
        switch(sourceId) {
            // Source id 2 comes from mCallback39 on the try-again button.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onTryAgain();
                }
                break;
            }
            // Source id 3 comes from mCallback40 on the back button.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onBack();
                }
                break;
            }
            // Source id 1 comes from mCallback38 on the close button.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClose();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
