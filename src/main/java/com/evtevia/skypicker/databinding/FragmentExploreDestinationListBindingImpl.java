/*
 * Binds the destination list screen's loading bar and search clear button to a list view model
 * through two observed LiveData values: the view state, and whether the clear button should show.
 * setViewModel, invalidateAll and the two change handlers set bits in a 4-bit dirty mask under the
 * instance lock and then request a rebind. executeBindings takes and clears the mask, refreshes
 * and re-registers only the affected LiveData, and sets the two visibilities. Slot 0 holds the
 * view state and slot 1 the clear-button flag, and each slot marks bit 1 << slot.
 */
package com.evtevia.skypicker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skypicker.main.R;
import com.evtevia.skypicker.extension.ViewExtensionsKt;

public class FragmentExploreDestinationListBindingImpl extends FragmentExploreDestinationListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids of views with no binding expression and their indices 3 to 8 in the 9-entry bindings
     * array. Index 0 is the root, and indices 1 and 2 are the progress bar and the clear button,
     * which mapBindings finds by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.poi_recycler_view, 3);
        sViewsWithIds.put(R.id.toolbar_container, 4);
        sViewsWithIds.put(R.id.go_back_image_view, 5);
        sViewsWithIds.put(R.id.search_icon_image_view, 6);
        sViewsWithIds.put(R.id.search_text_view, 7);
        sViewsWithIds.put(R.id.categories_recycler_view, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Maps the inflated root into nine slots for the private constructor.
     */
    public FragmentExploreDestinationListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentExploreDestinationListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 2 is the count of observed LiveData slots. The two nulls fill the guideline
        // parameters, which this layout does not supply.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[8], (android.widget.ImageView) bindings[5]
            , null, null, (com.evtevia.skypicker.widget.MaterialProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3], (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6], (com.evtevia.skypicker.widget.ObservableEditText) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]);
        // Clears the tags read during mapping on the bound views, links the root to this binding
        // and then schedules the first full bind.
        this.loadingProgressBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchClearImageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x8 alone reruns both sections, because masks 0xd and 0xe both contain it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
     * Only variable id 97 is recognised and goes to setViewModel; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (97 == variableId) {
            setViewModel((com.draviria.android.exploredestination.ui.list.ExploreDestinationListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is in both section masks, so swapping the model, even to null, fetches both LiveData
     * objects again and re-registers their observers.
     */
    public void setViewModel(@Nullable com.draviria.android.exploredestination.ui.list.ExploreDestinationListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    /**
     * Slot 0 marks 0x1 and slot 1 marks 0x2. In each handler only fieldId 0, a change of the
     * value, counts and returns true.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewState((androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState>) object, fieldId);
            case 1 :
                return onChangeViewModelIsClearSearchTextVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewState(androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> ViewModelViewState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsClearSearchTextVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsClearSearchTextVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Snapshotting and zeroing the mask under the lock lets a change that arrives during the pass
     * queue another rebind instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draviria.android.exploredestination.ui.list.ExploreDestinationListViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsClearSearchTextVisibleGetValue = null;
        com.draviria.android.architecture.jetpack.state.ViewState viewModelViewStateGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsClearSearchTextVisible = null;
        boolean viewStateLoadingBoolean = false;
        boolean viewModelIsClearSearchTextVisibleBoolean = false;
        androidx.lifecycle.LiveData<com.draviria.android.architecture.jetpack.state.ViewState> viewModelViewState = null;

        if ((dirtyFlags & 0xfL) != 0) {



                // Mask 0xd is the view-state bit plus the model and full-invalidate bits. With no
                // view model, null is registered and the state stays null, so the progress bar
                // hides.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.viewState
                        viewModelViewState = viewModel.getViewState();
                    }
                    updateLiveDataRegistration(0, viewModelViewState);


                    if (viewModelViewState != null) {
                        // read viewModel.viewState.getValue()
                        viewModelViewStateGetValue = viewModelViewState.getValue();
                    }


                    // read viewModel.viewState.getValue() == ViewState.Loading.INSTANCE
                    viewStateLoadingBoolean = viewModelViewStateGetValue == com.draviria.android.architecture.jetpack.state.ViewState.Loading.INSTANCE;
                }


            // Mask 0xe is 0x8 | 0x4 | 0x2, the clear-button bit plus the model and full-invalidate
            // bits.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isClearSearchTextVisible
                    viewModelIsClearSearchTextVisible = viewModel.isClearSearchTextVisible();
                }
                updateLiveDataRegistration(1, viewModelIsClearSearchTextVisible);


                // safeUnbox below turns a null Boolean into false, so the clear button stays
                // hidden until the model reports true.
                if (viewModelIsClearSearchTextVisible != null) {
                    // read viewModel.isClearSearchTextVisible.getValue()
                    viewModelIsClearSearchTextVisibleGetValue = viewModelIsClearSearchTextVisible.getValue();
                }


                // read ViewModel.isClearSearchTextVisible.getValue()
                viewModelIsClearSearchTextVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsClearSearchTextVisibleGetValue);
            }
        }

        // Each visibility write uses the mask of the section that computed its value, so an unrun
        // section never pushes its false default onto a view.
        if ((dirtyFlags & 0xdL) != 0) {

            ViewExtensionsKt.setVisibility(this.loadingProgressBar, viewStateLoadingBoolean);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            ViewExtensionsKt.setVisibility(this.searchClearImageView, viewModelIsClearSearchTextVisibleBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.viewState
        flag 1 (0x2L): viewModel.isClearSearchTextVisible
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
